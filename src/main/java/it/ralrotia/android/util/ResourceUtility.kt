/*
 * Resolves resources through the application's global context, so callers need no Context of their
 * own.
 */
package it.ralrotia.android.util

import android.graphics.drawable.Drawable
import it.ralrotia.android.CottoApplication

object ResourceUtility {

    fun getString(resourceId: Int): String {
        return CottoApplication.context.getString(resourceId)
    }

    fun getDimen(resourceId: Int): Int{
        // getDimension returns pixels as a float and toInt truncates, so 10.5 becomes 10.
        return CottoApplication.context.resources.getDimension(resourceId).toInt()
    }

    fun getColor(resourceId: Int): Int{
        return CottoApplication.context.getColor(resourceId)
    }

    fun getDrawable(resourceId: Int) : Drawable?{
        return CottoApplication.context.getDrawable(resourceId)
    }

}
