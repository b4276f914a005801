package it.ralrotia.android

import android.app.Activity
import android.app.Application
import android.os.Bundle

import it.ralrotia.android.service.SessionService

/**
 * Counts a session each time the app comes to the foreground, i.e. when its first activity starts
 * after none was started.
 */
class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0

    override fun onActivityStarted(activity: Activity) {
        // The count is zero only before the first start or after every started activity has
        // stopped, so moving between activities never counts a new session.
        if (startedActivities == 0) {
            SessionService.incrementSessions()
        }
        startedActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
