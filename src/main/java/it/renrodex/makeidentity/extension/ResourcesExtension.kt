/*
 * Looks up a string resource by its name in the app's package. When a language is given, it
 * resolves the string through a context whose locale is overridden. Any lookup failure returns
 * null.
 */
package it.renrodex.makeidentity.extension

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import java.util.Locale

fun Context.getResourcesLocalizedStringFromName(name: String, language: String? = null): String? {
    return try {
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // NotFoundException, which the catch turns into null.
        val resourceId: Int = this.resources.getIdentifier(name, "string", this.packageName)

        language?.let {
            // The configuration is copied, so the context's own resources keep their locale.
            val configuration = Configuration(this.resources.configuration)
            configuration.setLocale(Locale(it))

            this.createConfigurationContext(configuration)
                  .getString(resourceId)} ?: this.getString(resourceId)
    } catch (e: Resources.NotFoundException) {
        e.printStackTrace()
        null
    }
}
