/*
 * Shows a titled two-thumb range slider with a text indicator of the chosen range. The layout is
 * inflated first, and the bounds, step, title and unit are read from XML attributes. The widgets
 * are then looked up and configured from those fields. The chosen range lives in currentMinValue
 * and currentMaxValue. User drags and the public setters both write these fields and then call
 * updateIndicator, which redraws the text and pushes the pair back into the slider.
 */
package it.ralrotia.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.slider.RangeSlider
import it.ralrotia.android.R

class SliderView : ConstraintLayout {

    var view: View? = null

    private var text: String? = null
    private var measureUnit: String? = null
    /**
     * Defaults used when no attributes are given: a range of 0 to 100 in steps of 2.
     */
    private var sliderMinValue = 0
    private var sliderMaxValue = 100
    private var sliderStepSize = 2

    private var currentMinValue = sliderMinValue
    private var currentMaxValue = sliderMaxValue

    var title: AppCompatTextView? = null
    var slider: RangeSlider? = null
    var indicator: AppCompatTextView? = null

    private fun initView(attrs: AttributeSet? = null) {
        view = View.inflate(context, R.layout.view_slider, null)
        view?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.slider_attributes,
                0,
                0
            )
            text =
                attributes.getString(R.styleable.slider_attributes_titleText)
            measureUnit =
                attributes.getString(R.styleable.slider_attributes_measureUnit)
            sliderMinValue =
                attributes.getInt(R.styleable.slider_attributes_minValue, 0)
            sliderMaxValue =
                attributes.getInt(R.styleable.slider_attributes_maxValue, 100)
            sliderStepSize =
                attributes.getInt(R.styleable.slider_attributes_stepSize, 2)
            // The current range is reset here because its initialisers ran with the default
            // bounds, not the XML ones.
            currentMinValue = sliderMinValue
            currentMaxValue = sliderMaxValue
            attributes.recycle()
        }
        addView(view)
    }

    private fun initWidget() {
        view?.clipToOutline = true
        title = view?.findViewById(R.id.txt_title)
        slider = view?.findViewById(R.id.slider)
        indicator = view?.findViewById(R.id.txt_indicator)
        title?.text = text
        slider?.valueTo = sliderMaxValue.toFloat()
        slider?.setValues(currentMinValue.toFloat(), currentMaxValue.toFloat())
        slider?.valueFrom = sliderMinValue.toFloat()
        slider?.valueTo = sliderMaxValue.toFloat()
        slider?.stepSize = sliderStepSize.toFloat()
        // The listener reads indexes 0 and 1, relying on the slider holding the two thumbs set
        // just above.
        slider?.addOnChangeListener { rangeSlider, _, _ ->
            currentMinValue = rangeSlider.values.first().toInt()
            currentMaxValue = rangeSlider.values[1].toInt()
            updateIndicator()
        }
        updateIndicator()
    }


    private fun updateIndicator() {
        // With 10, 40 and unit kg this gives "10 - 40 kg"; a null unit leaves a trailing space
        // after the range.
        indicator?.text = "$currentMinValue - $currentMaxValue " + (measureUnit ?: "")
        slider?.setValues(currentMinValue.toFloat(), currentMaxValue.toFloat())
    }

    /**
     * A null pair is ignored and leaves the current range unchanged.
     */
    fun setCurrentValue(currentValue: Pair<Int, Int>?) {
        if (currentValue != null) setCurrentValue(currentValue.first, currentValue.second)
    }

    /**
     * Both values are stored before the slider is refreshed once, so a new minimum above the old
     * maximum isn't sorted against it.
     */
    fun setCurrentValue(min: Int, max: Int) {
        currentMinValue = min
        setCurrentMaxValue(max)
    }

    /**
     * Only the minimum changes; the slider is refreshed with the stored maximum.
     */
    fun setCurrentMinValue(min: Int) {
        currentMinValue = min
        updateIndicator()
    }

    fun setCurrentMaxValue(max: Int) {
        currentMaxValue = max
        updateIndicator()
    }

    /**
     * Reflects the last user drag or setter call, since the change listener keeps these fields
     * updated.
     */
    fun getCurrentValues(): Pair<Int, Int> {
        return Pair(currentMinValue, currentMaxValue)
    }

    /**
     * initView must run before initWidget, which looks the widgets up in the inflated view;
     * without attributes the defaults above stay in place.
     */
    constructor(context: Context) : super(context) {
        initView()
        initWidget()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
        initWidget()
    }
}
