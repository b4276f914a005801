/* Stand-in for GlideSlider (see ../SliderLayout.kt): a page transformation of the slider's pager. */
package com.glide.slider.library.transformers

import android.view.View
import androidx.viewpager.widget.ViewPager

abstract class BaseTransformer : ViewPager.PageTransformer {
    protected abstract fun onTransform(view: View, position: Float)

    override fun transformPage(page: View, position: Float) = onTransform(page, position)
}
