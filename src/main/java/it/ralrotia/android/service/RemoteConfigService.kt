/*
 * Keeps an in-memory map from configuration key to string value, filled by parsing an XML resource
 * of key and value elements. The Configs enum holds the key strings that callers look up. Until
 * setDefaults has run the map is empty, and a later call overwrites entries that have the same
 * key.
 */
package it.ralrotia.android.service

import android.content.Context
import org.xmlpull.v1.XmlPullParser

object RemoteConfigService {

    /**
     * Shared by every caller of the object; looking up a key that was never loaded returns null.
     */
    val remoteConfigValues: HashMap<String, String> = HashMap()

    /**
     * Fills the values from a defaults file of key and value entries, such as
     * R.xml.remote_config_defaults.
     */
    fun setDefaults(context: Context, resourceId: Int) {
        val parser = context.resources.getXml(resourceId)
        var key: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            // Only start tags are handled, and nextText consumes the element's text so the loop
            // resumes after its end tag.
            if (parser.eventType != XmlPullParser.START_TAG) continue
            // A value is stored under the most recent key, so <key>terms_url</key><value>x</value>
            // maps terms_url to x, and a value that comes before any key is dropped.
            when (parser.name) {
                "key" -> key = parser.nextText()
                "value" -> key?.let { remoteConfigValues[it] = parser.nextText() }
            }
        }
    }

    enum class Configs(val key: String) {
        CHROMECAST("chromecast"),
        TERMS_URL("terms_url"),
        PRIVACY_URL("privacy_url"),
        BUY_BOOK_URL("buy_book_url"),
        WHO_WE_ARE_URL("who_we_are_url"),
        FEEDBACK_EMAIL("feedback_email"),
        INSTAGRAM("instagram"),
        YOUTUBE("youtube"),
        FACEBOOK("facebook"),
        MOTIVATION_BEFORE_EXERCISE("motivation_before_exercise"),
        MOTIVATION_AFTER_EXERCISE("motivation_after_exercise")
    }
}
