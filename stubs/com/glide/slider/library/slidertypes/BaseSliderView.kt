/* Stand-in for GlideSlider (see SliderLayout.kt): a slide that shows the image of a URL. */
package com.glide.slider.library.slidertypes

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.request.RequestOptions
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

abstract class BaseSliderView(protected val context: Context) {
    var url: String? = null
        private set
    private var progressBarVisible = false
    private var centerCrop = false

    fun image(url: String) = apply { this.url = url }

    fun setRequestOption(requestOptions: RequestOptions) = apply {
        // Only whether any transformation is set is kept, and it is read as center crop;
        // GlideSlider applies the whole RequestOptions to its Glide request.
        centerCrop = requestOptions.isTransformationSet
    }

    fun setProgressBarVisible(visible: Boolean) = apply { progressBarVisible = visible }

    fun getView(): View {
        val image = ImageView(context).apply { scaleType = if (centerCrop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER }
        val progress = ProgressBar(context).apply { visibility = if (progressBarVisible) View.VISIBLE else View.GONE }
        Picasso.get().load(url).into(image, object : Callback {
            override fun onSuccess() { progress.visibility = View.GONE }
            override fun onError(e: Exception) { progress.visibility = View.GONE }
        })
        return FrameLayout(context).apply {
            addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(progress, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        }
    }
}
