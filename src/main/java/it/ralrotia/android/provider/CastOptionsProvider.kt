/*
 * Supplies Cast framework options, naming the receiver application through the app_id string
 * resource and adding no extra session providers.
 */
package it.ralrotia.android.provider

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import it.ralrotia.android.R

/**
 * Il tuo options provider per lo streaming su Chromecast
 */

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        return CastOptions.Builder()
                .setReceiverApplicationId(context.getString(R.string.app_id))
                .build()
    }

    /**
     * Null adds no session providers beyond the framework's default.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }
}
