/*
 * Declares two Retrofit GET endpoints that use or verify a voucher, each putting the voucher code
 * into the URL path.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.model.voucher.Voucher
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface APIVoucher {

    /**
     * Use Voucher
     */
    @GET("voucher/use/{voucher}/")
    fun use(@Path("voucher") id: String): Call<Voucher.Use>

    /**
     * Verify Voucher
     */
    @GET("voucher/verify/{voucher}/")
    fun verify(@Path("voucher") id: String): Call<Voucher.Verify>

}
