/*
 * ViewPager whose touch handling can be switched off from code; swiping starts disabled until
 * setSwipeEnabled(true) is called.
 */
package it.ralrotia.android.pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Viewpager ma con possibilita' di disabilitare la swipe completa da codice
 */

class CustomViewPager : ViewPager {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var swipeEnabled = false


    /**
     * Returning false while disabled consumes no touch, so drags never move pages.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    /**
     * Not intercepting leaves child views receiving every touch.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    fun setSwipeEnabled(enabled: Boolean) {
        this.swipeEnabled = enabled
    }
}
