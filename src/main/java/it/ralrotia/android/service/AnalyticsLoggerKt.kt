@file:JvmName("AnalyticsLoggerKt")

package it.ralrotia.android.service

import android.app.Activity

import androidx.fragment.app.Fragment

import it.ralrotia.android.core.support.ViewName

// region Kotlin Extensions

fun Activity.setScreenAnalytics(screen: ViewName) {
    // The runtime class name is used, so a subclass reports its own name.
    AnalyticsLogger.setScreen(this, screen, this.javaClass.simpleName)
}

fun Fragment.setScreenAnalytics(screen: ViewName) {
    // activity is null when the fragment is not attached, and !! then throws, so call this only
    // while attached.
    AnalyticsLogger.setScreen(this.activity!!, screen, this.javaClass.simpleName)
}

// endregion
