/*
 * Checks the voucher screen against the stub server. Each code is typed and sent, and the dialog
 * that answers is compared with the app's string resources. Only the valid code makes the user
 * pro, after which the server's voucher is marked used.
 */
package it.ralrotia.android.activity

import android.widget.TextView
import it.ralrotia.android.CottoApplication
import it.ralrotia.android.R
import it.ralrotia.android.bindingOf
import it.ralrotia.android.databinding.ActivityRedeemVoucherBinding
import it.ralrotia.android.idleUntil
import it.ralrotia.android.service.UserService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import it.ralrotia.android.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RedeemVoucherTest : AppTest() {

    /** Redeems [code] and returns the message of the dialog that answers. */
    private fun redeem(code: String): String {
        val screen = Robolectric.buildActivity(RedeemVoucherActivity::class.java).setup().get()
        val view = bindingOf<ActivityRedeemVoucherBinding>(screen)
        assertEquals("Anna, enter your code", view.titleUsername.text.toString())
        view.txtVoucher.setText(code)
        // The dialog from an earlier redeem may still be the latest one, so the wait ends only on
        // a new dialog that is showing.
        val before = ShadowDialog.getLatestDialog()
        view.btnRedeem.performClick()
        idleUntil { ShadowDialog.getLatestDialog().let { it != null && it != before && it.isShowing } }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
    }

    private fun message(id: Int) = CottoApplication.context.getString(id)

    @Test
    fun redeem_validCodeIsVerifiedUsedAndMakesThePro_otherCodesShowTheirMessage() {
        // A too-short code and an unknown code give the same invalid message, while expired and
        // already-used codes each have their own. None of these four makes the user pro.
        assertEquals(message(R.string.redeemVoucher_error_invalid), redeem("SHORT"))
        assertEquals(message(R.string.redeemVoucher_error_expired), redeem("SPRING2020"))
        assertEquals(message(R.string.redeemVoucher_error_alreadyUsed), redeem("FRIEND2026"))
        assertEquals(message(R.string.redeemVoucher_error_invalid), redeem("NOSUCHCODE"))
        assertFalse(UserService.isPro())
        assertEquals(message(R.string.redeemVoucher_success), redeem("WELCOME2026"))
        assertTrue(UserService.isPro())
        assertTrue(server.data.getAsJsonArray("voucher")[0].asJsonObject["used"].asBoolean)
    }
}
