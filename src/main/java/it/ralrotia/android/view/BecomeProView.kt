/*
 * Inflates its binding into itself from either constructor. The pro button starts
 * BecomeProActivity straight away. The close button does nothing until setOnClick supplies a
 * callback.
 */
package it.ralrotia.android.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import it.ralrotia.android.activity.BecomeProActivity
import it.ralrotia.android.databinding.ViewBecomeProBinding

/**
 * Banner inviting to go pro: its button opens the paywall, its close button runs the callback
 * given to setOnClick.
 */
class BecomeProView : ConstraintLayout {

    private lateinit var binding: ViewBecomeProBinding

    private fun initView() {
        binding = ViewBecomeProBinding.inflate(android.view.LayoutInflater.from(context), this, true)
        binding.btnBecomePro.setOnClickListener {
            context.startActivity(Intent(context, BecomeProActivity::class.java))
        }
    }

    /**
     * Each call replaces the close button's listener, so only the latest callback runs.
     */
    fun setOnClick(onDismiss: () -> Unit) {
        binding.btnClose.setOnClickListener { onDismiss() }
    }

    /**
     * GONE also removes the button's space from the layout.
     */
    fun hideDismissButton() {
        binding.btnClose.visibility = View.GONE
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }
}
