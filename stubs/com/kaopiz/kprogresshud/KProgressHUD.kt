/*
 * Stand-in for KProgressHUD, which no registry here serves: a small dialog with a spinning progress
 * bar over a dimmed screen.
 */
package com.kaopiz.kprogresshud

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

class KProgressHUD private constructor(private val context: Context) {
    enum class Style { SPIN_INDETERMINATE }

    private val dialog = Dialog(context)
    private var dimAmount = 0f

    companion object {
        @JvmStatic
        fun create(context: Context) = KProgressHUD(context)
    }

    /** The stand-in has one style, the spinner. */
    fun setStyle(style: Style) = this

    fun setCancellable(isCancellable: Boolean) = apply { dialog.setCancelable(isCancellable) }

    /** The spinner turns at the platform's speed. */
    fun setAnimationSpeed(scale: Int) = this

    fun setDimAmount(dimAmount: Float) = apply { this.dimAmount = dimAmount }

    val isShowing: Boolean
        get() = dialog.isShowing

    fun show() = apply {
        dialog.setContentView(ProgressBar(context))
        dialog.window?.setDimAmount(dimAmount)
        dialog.show()
    }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
