package it.ralrotia.android.view

import android.content.Context
import android.util.AttributeSet
import it.ralrotia.android.R

/**
 * Card of an advent calendar day's recipe or exercise: a ContentCellView on the day cell's layout.
 */
class AdventCalendarDayCellView : ContentCellView {

    override val layoutId: Int get() = R.layout.view_advent_calendar_day_cell

    /**
     * These two constructors cover creation from code and from XML; no style attribute argument is
     * offered.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
