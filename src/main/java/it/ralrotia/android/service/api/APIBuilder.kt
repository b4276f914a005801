package it.ralrotia.android.service.api

import android.os.Handler
import android.os.Looper
import it.ralrotia.android.R
import it.ralrotia.android.util.ResourceUtility
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the REST services on the base URL of the api_base_url setting; callbacks run on the main
 * thread.
 */
object APIBuilder {

    /**
     * Built on first use and then kept, so the base URL is read once. Retrofit requires that URL
     * to end with a slash.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(ResourceUtility.getString(R.string.api_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
    }

    fun <T> buildService(service: Class<T>): T {
        return retrofit.create(service)
    }
}
