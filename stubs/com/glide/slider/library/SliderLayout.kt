/*
 * Stand-in for GlideSlider, which no registry here serves: a ViewPager of image slides with a
 * "page / pages" indicator.
 */
package com.glide.slider.library

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.glide.slider.library.slidertypes.BaseSliderView
import com.glide.slider.library.transformers.BaseTransformer

class SliderLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    enum class PresetIndicators { Center_Bottom }

    private val sliders = ArrayList<BaseSliderView>()
    private val indicator = TextView(context)
    private val adapter = object : PagerAdapter() {
        override fun getCount() = sliders.size

        override fun isViewFromObject(view: View, item: Any) = view == item

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            sliders[position].getView().also { container.addView(it) }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
    }
    val pager = ViewPager(context).apply {
        id = View.generateViewId()
        adapter = this@SliderLayout.adapter
        addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPage()
        })
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        indicator.visibility = View.GONE
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM))
    }

    fun addSlider(slider: BaseSliderView) {
        sliders.add(slider)
        adapter.notifyDataSetChanged()
        showPage()
    }

    fun setPagerTransformer(reverseDrawingOrder: Boolean, transformer: BaseTransformer) {
        pager.setPageTransformer(reverseDrawingOrder, transformer)
    }

    /**
     * The preset is ignored: this stub only makes its text indicator visible, where GlideSlider
     * places its indicator at the chosen preset position.
     */
    fun setPresetIndicator(presetIndicator: PresetIndicators) {
        indicator.visibility = View.VISIBLE
    }

    private fun showPage() {
        indicator.text = "${pager.currentItem + 1} / ${sliders.size}"
    }
}
