/*
 * Shows and hides a non-cancellable spinner kept in a shared application field; startLoading must
 * run before stopLoading.
 */
package it.ralrotia.android.util

import android.content.Context
import com.kaopiz.kprogresshud.KProgressHUD
import it.ralrotia.android.CottoApplication

object ProgressHudUtility {

    fun startLoading(context: Context) {
        // Each call replaces the stored HUD, so stopLoading dismisses only the latest one.
        CottoApplication.kProgressHUD = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
        CottoApplication.kProgressHUD.show()
    }

    fun stopLoading() {
        CottoApplication.kProgressHUD.dismiss()
    }

}
