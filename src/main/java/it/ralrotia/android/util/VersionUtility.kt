/*
 * Reads the version name and package name through CottoApplication.context. A null versionName
 * gives an empty string.
 */
package it.ralrotia.android.util

import it.ralrotia.android.CottoApplication

object VersionUtility {

    /**
     * The manifest's versionName, e.g. "1.0".
     */
    fun appVersion(): String {
        val context = CottoApplication.context
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    fun applicationId(): String {
        return CottoApplication.context.packageName
    }

}
