/*
 * Prints a message to standard output and also shows it as a short toast in debug builds or when
 * forced.
 */
package it.ralrotia.android.util

import android.content.Context
import android.widget.Toast
import it.ralrotia.android.core.AppEnvironment

object LogUtility {

    fun log(context: Context, msg: String, forceToast: Boolean = false) {
        println(msg)
        if (AppEnvironment.debug || forceToast) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

}
