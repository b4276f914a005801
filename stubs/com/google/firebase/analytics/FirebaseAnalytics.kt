/*
 * Stand-in for Firebase Analytics (with its ktx entry Firebase.analytics), which no registry here
 * serves and which needs Google Play services: it records what the app gives it.
 */
package com.google.firebase.analytics

import android.app.Activity
import android.os.Bundle

class FirebaseAnalytics internal constructor() {
    val events = ArrayList<Pair<String, Bundle?>>()
    val userProperties = HashMap<String, String?>()
    var userId: String? = null
        private set
    var currentScreen: String? = null
        private set

    fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
        currentScreen = screenName
    }

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    internal companion object {
        val instance by lazy { FirebaseAnalytics() }
    }
}
