package it.renrodex.makeidentity.extension

import android.content.res.Resources

/**
 * Divide pixels by density to get dp value
 */
val Int.dp: Float
get() = (this / Resources.getSystem().displayMetrics.density)
/**
 * Multiply dp by density to get pixels; at density 2.0, 10 becomes 20f.
 */
val Int.px: Float
get() = (this * Resources.getSystem().displayMetrics.density)
