/*
 * Stand-in for Facebook's AppEventsLogger, whose SDK must be started by its content provider before
 * the Application's onCreate, which the JVM host does not run: it records what the app gives it.
 */
package com.facebook.appevents

import android.content.Context
import android.os.Bundle

class AppEventsLogger private constructor() {
    val events = ArrayList<Pair<String, Bundle?>>()

    fun logEvent(eventName: String) = logEvent(eventName, null)

    fun logEvent(eventName: String, parameters: Bundle?) {
        events.add(eventName to parameters)
    }

    companion object {
        @JvmStatic
        fun newLogger(context: Context) = AppEventsLogger()
    }
}
