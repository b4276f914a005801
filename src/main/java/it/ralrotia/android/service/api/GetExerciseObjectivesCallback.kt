/*
 * Turns each outcome of a Retrofit objectives-list request into one Result passed to the
 * completion function, with one call per callback event.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.model.exercise.ExerciseObjective
import it.ralrotia.android.model.response.ResponseListGeneric
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetExerciseObjectivesCallback(private val completion: (objectives: Result<ArrayList<ExerciseObjective>>) -> Unit) :
    Callback<ResponseListGeneric<ExerciseObjective>> {
    override fun onFailure(call: Call<ResponseListGeneric<ExerciseObjective>>, t: Throwable) {
        completion(Result.failure(t))
    }

    override fun onResponse(
        call: Call<ResponseListGeneric<ExerciseObjective>>,
        response: Response<ResponseListGeneric<ExerciseObjective>>
    ) {
        // isSuccessful covers HTTP 200–299, so a 404 or 500 takes the else branch and reports
        // InternalError.
        if (response.isSuccessful) {
            // A missing body or null data reports Unknown, but an empty list is not null and still
            // succeeds.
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
