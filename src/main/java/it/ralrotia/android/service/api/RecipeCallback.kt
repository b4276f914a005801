/*
 * Adapts a Retrofit callback for a single-recipe response into a Result-based completion by
 * unwrapping the data field of the response body.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.model.recipe.Recipe
import it.ralrotia.android.model.response.ResponseDetailGeneric
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Generic Callback to receive a Recipe
 */
class RecipeCallback(private val completion: (Result<Recipe>) -> Unit) : Callback<ResponseDetailGeneric<Recipe>> {
    /**
     * Network or conversion failures reported by Retrofit are passed to the completion unchanged.
     */
    override fun onFailure(call: Call<ResponseDetailGeneric<Recipe>?>, t: Throwable) {
        completion(Result.failure(t))
    }

    override fun onResponse(
        call: Call<ResponseDetailGeneric<Recipe>?>,
        response: Response<ResponseDetailGeneric<Recipe>?>
    ) {
        if (response.isSuccessful) {
            // Get the item
            response.body()?.data?.let {
                completion(Result.success(it))
            } ?: run {
                completion(Result.failure(Throwable(APIError.Unknown.errorMessage)))
            }
        } else {
            // Any status outside 2xx is reported as an internal error, and the response body is
            // not read.
            completion(Result.failure(Throwable(APIError.InternalError.errorMessage)))
        }
    }
}
