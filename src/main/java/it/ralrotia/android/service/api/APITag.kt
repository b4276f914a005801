/*
 * Declares a Retrofit endpoint that fetches one tag by id, wrapped in a generic detail response.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.model.generic.Tag
import it.ralrotia.android.model.response.ResponseDetailGeneric
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface APITag {

    /**
     * Get Tag
     */
    @GET("tag/{id}")
    fun getTag(@Path("id") id: String): Call<ResponseDetailGeneric<Tag>>

}
