/* Stand-in for GlideSlider (see ../SliderLayout.kt): the plain image slide. */
package com.glide.slider.library.slidertypes

import android.content.Context

class DefaultSliderView(context: Context) : BaseSliderView(context)
