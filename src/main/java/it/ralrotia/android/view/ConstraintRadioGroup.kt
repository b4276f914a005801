/*
 * Each RadioButton added as a direct child gets a listener. When that button becomes checked, the
 * listener unchecks every other direct-child RadioButton and reports the checked id. Unchecking
 * reports nothing. Buttons nested inside other groups are not found by radioButtons and stay
 * independent.
 */
package it.ralrotia.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout that keeps its radio buttons exclusive, like a RadioGroup that can place them
 * freely.
 */
class ConstraintRadioGroup : ConstraintLayout {

    private var onCheckedChangeListener: ((ConstraintRadioGroup, Int) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onViewAdded(view: View) {
        super.onViewAdded(view)
        (view as? RadioButton)?.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                // Unchecking the others fires their listeners with isChecked false. Those return
                // without acting, so no loop arises.
                radioButtons().filter { it != button }.forEach { it.isChecked = false }
                onCheckedChangeListener?.invoke(this, button.id)
            }
        }
    }

    private fun radioButtons() = (0 until childCount).mapNotNull { getChildAt(it) as? RadioButton }

    fun check(id: Int) {
        radioButtons().firstOrNull { it.id == id }?.isChecked = true
    }

    fun setOnCheckedChangeListener(listener: (group: ConstraintRadioGroup, checkedId: Int) -> Unit) {
        onCheckedChangeListener = listener
    }
}
