/*
 * Maps the outcome of the voucher verify request onto one Result for the completion lambda, in the
 * same way as the use callback.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.model.voucher.Voucher
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoucherVerifyCallback(val completion: (Result<Voucher.Verify>) -> Unit) : Callback<Voucher.Verify> {

    override fun onFailure(call: Call<Voucher.Verify>, t: Throwable) {
        completion.invoke(Result.failure(t))
    }

    override fun onResponse(call: Call<Voucher.Verify>, response: Response<Voucher.Verify>) {
        // Success needs both a 2xx status and a non-null body; network failures forward the
        // original throwable instead of a fixed message.
        if (response.isSuccessful) {
            val verify = response.body()
            if (verify != null) {
                completion.invoke(Result.success(verify))
            } else {
                completion.invoke(Result.failure(Throwable(APIError.Unknown.errorMessage)))
            }
        } else {
            completion.invoke(Result.failure(Throwable(APIError.InternalError.errorMessage)))
        }
    }

}
