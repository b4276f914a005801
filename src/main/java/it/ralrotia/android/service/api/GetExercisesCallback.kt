/*
 * Turns each outcome of a Retrofit exercise-list request into one Result passed to the completion
 * function, with one call per callback event.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.model.exercise.Exercise
import it.ralrotia.android.model.response.ResponseListGeneric
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetExercisesCallback(private val completion: (exercises: Result<ArrayList<Exercise>>) -> Unit) :
    Callback<ResponseListGeneric<Exercise>> {
    override fun onFailure(call: Call<ResponseListGeneric<Exercise>>, t: Throwable) {
        completion(Result.failure(t))
    }

    override fun onResponse(
        call: Call<ResponseListGeneric<Exercise>>,
        response: Response<ResponseListGeneric<Exercise>>
    ) {
        // isSuccessful covers HTTP 200–299, so a 404 or 500 takes the else branch and reports
        // InternalError.
        if (response.isSuccessful) {
            // A missing body or null data reports Unknown, but an empty list still succeeds.
            response.body()?.data?.let {
                completion(Result.success(it))
            } ?: run {
                completion(Result.failure(Throwable(APIError.Unknown.errorMessage)))
            }
        } else {
            completion(Result.failure(Throwable(APIError.InternalError.errorMessage)))
        }
    }
}
