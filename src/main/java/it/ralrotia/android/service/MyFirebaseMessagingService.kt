/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed registration token is only written to
 * the debug log, and each incoming message is handed straight to the base implementation.
 */
package it.ralrotia.android.service

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "Refreshed Firebase Cloud Messaging token: $token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
    }

    companion object {
        private const val TAG = "MyFirebaseMessagingService"
    }
}
