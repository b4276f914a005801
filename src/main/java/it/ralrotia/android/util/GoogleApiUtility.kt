package it.ralrotia.android.util

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object GoogleApiUtility {

    /**
     * True when Google Play services are installed, enabled and up to date on this device.
     */
    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        // Any other result code, such as an update being required or services being disabled,
        // counts as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

}
