/*
 * Retrofit calls for the home content and the advent calendar. Each answer carries one item in
 * ResponseDetailGeneric's data.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.model.adventcalendar.AdventCalendar
import it.ralrotia.android.model.generic.Home
import it.ralrotia.android.model.response.ResponseDetailGeneric
import retrofit2.Call
import retrofit2.http.GET

interface APIHome {

    @GET("home")
    fun getHome(): Call<ResponseDetailGeneric<Home>>

    @GET("advent-calendar")
    fun getAdventCalendar(): Call<ResponseDetailGeneric<AdventCalendar>>
}
