/*
 * Turns a Retrofit response that wraps Home objects in a list into a single Home Result passed to
 * the completion function.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.model.generic.Home
import it.ralrotia.android.model.response.ResponseListGeneric
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetHomeCallback(private val completion: (home: Result<Home>) -> Unit) :
    Callback<ResponseListGeneric<Home>> {
    override fun onFailure(call: Call<ResponseListGeneric<Home>>, t: Throwable) {
        completion(Result.failure(t))
    }

    override fun onResponse(
        call: Call<ResponseListGeneric<Home>>,
        response: Response<ResponseListGeneric<Home>>
    ) {
        // isSuccessful covers HTTP 200–299, and any other status reports InternalError.
        if (response.isSuccessful) {
            // Only the first element is kept, so for a list of three the other two are dropped. A
            // missing body, null data or an empty list reports Unknown.
            response.body()?.data?.firstOrNull()?.let {
                completion(Result.success(it))
            } ?: run {
                completion(Result.failure(Throwable(APIError.Unknown.errorMessage)))
            }
        } else {
            completion(Result.failure(Throwable(APIError.InternalError.errorMessage)))
        }
    }
}
