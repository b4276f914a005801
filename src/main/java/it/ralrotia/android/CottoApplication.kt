/*
 * Runs once when the app process starts and initializes, in order, crash reporting, the Realm
 * database, the icon library, push token retrieval, analytics, session counters, lifecycle
 * tracking, remote config defaults and billing. The companion object keeps process-wide static
 * references that are only assigned in onCreate, so reading them earlier throws. If Realm's native
 * library cannot be loaded, the app keeps starting and only records that the phone is unsupported.
 */
package it.ralrotia.android

import android.content.Context
import android.util.Log

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.amplitude.api.Amplitude
import com.facebook.appevents.AppEventsLogger
import com.getkeepsafe.relinker.MissingLibraryException
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.ktx.Firebase
import com.kaopiz.kprogresshud.KProgressHUD
import com.mikepenz.iconics.Iconics

import io.realm.Realm
import io.realm.RealmConfiguration
import io.sentry.android.core.SentryAndroid

import it.ralrotia.android.core.AppEnvironment
import it.ralrotia.android.core.Constants
import it.ralrotia.android.migration.CottoMigration
import it.ralrotia.android.service.BillingService
import it.ralrotia.android.service.RemoteConfigService
import it.ralrotia.android.service.SessionService

class CottoApplication : MultiDexApplication() {

    companion object {
        lateinit var context: Context
        private var instance: CottoApplication? = null
        lateinit var firebaseAnalytics: FirebaseAnalytics
        lateinit var facebookAnalytics: AppEventsLogger
        lateinit var kProgressHUD: KProgressHUD

        fun applicationContext(): Context {
            // The `!!` throws if this is called before onCreate has assigned instance.
            return instance!!.applicationContext
        }

        private const val TAG = "CottoApplication"

        /**
         * On failure this logs the task's exception and returns. On success it only logs the token
         * and does not store it.
         */
        private fun handleInstanceIdTask(task: Task<InstanceIdResult?>) {
            if (!task.isSuccessful) {
                Log.w(TAG, "Firebase Cloud Messaging getInstanceId failed", task.exception)
                return
            }
            if (task.result != null) {
                // Get new Instance ID token
                val token = task.result!!.token
                Log.d(TAG, "Got Firebase Cloud Messaging token: $token")
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // These are assigned first so that the initializers below, and any code using the
        // companion accessors, already see a context.
        instance = this
        context = this
        MultiDex.install(context)
        SentryAndroid.init(context)
        // Only MissingLibraryException is caught here, so any other Realm failure still ends
        // startup.
        try {
            initRealm()
        } catch (e: MissingLibraryException) {
            AppEnvironment.phoneNotSupported.set(true)
        }

        Iconics.init(applicationContext)
        initFirebaseCloudMessaging()
        firebaseAnalytics = Firebase.analytics
        Amplitude.getInstance().initialize(context, Constants.AMPLITUDE_KEY)
        facebookAnalytics = AppEventsLogger.newLogger(this)
        SessionService.incrementLaunches()
        registerActivityLifecycleCallbacks(AppLifecycleTracker())
        // A voucher redeemed in an earlier run counts until it is 365 days old.
        SessionService.evaluateValidRedeemCode()
        RemoteConfigService.setDefaults(this, R.xml.remote_config_defaults)
        BillingService.initGooglePlayBilling(this)
    }

    private fun initRealm() {
        Realm.init(this)
        // When a stored database has a lower schema version than 2, Realm runs CottoMigration to
        // upgrade it on open.
        val config = RealmConfiguration.Builder()
                .schemaVersion(2L)
                .migration(CottoMigration()) // Migration to run
                .build()

        Realm.setDefaultConfiguration(config)
    }

    private fun initFirebaseCloudMessaging() {
        // The request is asynchronous, so onCreate finishes before handleInstanceIdTask runs.
        FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(::handleInstanceIdTask)
    }
}
