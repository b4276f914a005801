/*
 * Turns the outcome of the voucher use request into one Result for the completion lambda;
 * transport errors pass their original throwable through.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.model.voucher.Voucher
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoucherUseCallback(val completion: (Result<Voucher.Use>) -> Unit) : Callback<Voucher.Use> {

    override fun onFailure(call: Call<Voucher.Use>, t: Throwable) {
        completion.invoke(Result.failure(t))
    }

    override fun onResponse(call: Call<Voucher.Use>, response: Response<Voucher.Use>) {
        // A 2xx with an empty body fails with the unknown-error message, and any non-2xx status
        // fails with the internal-error message.
        if (response.isSuccessful) {
            val use = response.body()
            if (use != null) {
                completion.invoke(Result.success(use))
            } else {
                completion.invoke(Result.failure(Throwable(APIError.Unknown.errorMessage)))
            }
        } else {
            completion.invoke(Result.failure(Throwable(APIError.InternalError.errorMessage)))
        }
    }

}
