/*
 * Stand-in for creageek's SegmentedButton, which no registry here serves: a row of exclusive radio
 * buttons, one per item, that reports the checked one.
 */
package com.creageek.segmentedbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

class SegmentedButton(context: Context, attrs: AttributeSet?) : RadioGroup(context, attrs) {

    private var initialCheckedIndex = 0
    private var onSegmentChecked: ((RadioButton) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        setOnCheckedChangeListener { _, checkedId ->
            findViewById<RadioButton>(checkedId)?.takeIf { it.isChecked }?.let { onSegmentChecked?.invoke(it) }
        }
    }

    operator fun invoke(setup: SegmentedButton.() -> Unit) = setup()

    fun setInitialCheckedIndex(index: Int) {
        initialCheckedIndex = index
    }

    fun initWithItems(items: () -> List<String>) {
        removeAllViews()
        items().forEachIndexed { index, item ->
            addView(RadioButton(context).apply {
                id = View.generateViewId()
                text = item
                isChecked = index == initialCheckedIndex
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun onSegmentChecked(listener: (segment: RadioButton) -> Unit) {
        onSegmentChecked = listener
    }
}
