package it.ralrotia.android.util

import android.content.Context
import it.ralrotia.android.R

object DeviceSizeUtility {

    fun isTablet(context: Context?): Boolean {
        // Reads the isTablet boolean resource; a null context yields false.
        return context?.resources?.getBoolean(R.bool.isTablet) ?: false
    }

}
