/*
 * Shows a full-width inflated panel. Tapping it opens the URL stored in the remote config under
 * WHO_WE_ARE_URL with an ACTION_VIEW intent.
 */
package it.ralrotia.android.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import it.ralrotia.android.R
import it.ralrotia.android.service.RemoteConfigService

class WhoView : ConstraintLayout {

    var view: View? = null

    private fun initView() {
        view = View.inflate(context, R.layout.view_who, null)
        view?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        view?.setOnClickListener {
            val openURL = Intent(Intent.ACTION_VIEW)
            // The URL is looked up on every tap rather than at inflation, so a config value
            // fetched later is the one used.
            openURL.data = Uri.parse(
                RemoteConfigService.remoteConfigValues[RemoteConfigService.Configs.WHO_WE_ARE_URL.key]
            )
            context.startActivity(openURL)
        }
        addView(view)
    }

    private fun initWidget() {
        view?.clipToOutline = true
    }

    constructor(context: Context) : super(context) {
        initView()
        initWidget()
    }

    /**
     * The attributes go only to the superclass; both constructors inflate and then clip the panel
     * the same way.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        initWidget()
    }
}
