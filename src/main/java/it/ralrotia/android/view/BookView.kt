/*
 * Inflates view_book without a parent and adds it as its only child. A tap reads the BUY_BOOK_URL
 * value from remoteConfigValues at click time and opens it with ACTION_VIEW.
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

/**
 * Card of the book; a tap opens the shop page of the BUY_BOOK_URL setting.
 */
class BookView : ConstraintLayout {

    var view: View? = null

    private fun initView() {
        view = View.inflate(context, R.layout.view_book, null)
        // Inflating with a null root drops the layout's own root params, so they are set here
        // before addView.
        view?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        view?.setOnClickListener {
            val openURL = Intent(Intent.ACTION_VIEW)
            openURL.data = Uri.parse(
                RemoteConfigService.remoteConfigValues[RemoteConfigService.Configs.BUY_BOOK_URL.key]
            )
            context.startActivity(openURL)
        }
        addView(view)
    }

    private fun initWidget() {
        // Clips the card to its outline, so its content follows the background's shape.
        view?.clipToOutline = true
    }

    constructor(context: Context) : super(context) {
        initView()
        initWidget()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        initWidget()
    }
}
