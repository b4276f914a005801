/*
 * Adapts the Retrofit callback for the tag request into a single Result passed to a completion
 * lambda, taking the tag from the data field of the detail response.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.model.generic.Tag
import it.ralrotia.android.model.response.ResponseDetailGeneric
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetTagCallback(val completion: (Result<Tag>) -> Unit) : Callback<ResponseDetailGeneric<Tag>>{

    override fun onFailure(call: Call<ResponseDetailGeneric<Tag>>, t: Throwable) {
        completion.invoke(Result.failure(t))
    }

    override fun onResponse(call: Call<ResponseDetailGeneric<Tag>>, response: Response<ResponseDetailGeneric<Tag>>) {
        // Non-2xx statuses become a failure with the internal-error message; a 2xx with a missing
        // body or null data becomes a failure with the unknown-error message.
        if (response.isSuccessful){
            val responseDetail = response.body()
            val data = responseDetail?.data
            if (data != null) {
                completion.invoke(Result.success(data))
            } else {
                completion.invoke(Result.failure(Throwable(APIError.Unknown.errorMessage)))
            }
        } else {
            completion.invoke(Result.failure(Throwable(APIError.InternalError.errorMessage)))
        }
    }

}
