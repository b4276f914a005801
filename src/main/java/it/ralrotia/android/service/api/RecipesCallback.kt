/*
 * Adapts a Retrofit callback for a list of recipes into a Result-based completion and passes the
 * data list on in the order the server sent it.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.model.recipe.Recipe
import it.ralrotia.android.model.response.ResponseListGeneric
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Generic Callback to receive Recipes
 */
class RecipesCallback(private val completion: (Result<ArrayList<Recipe>>) -> Unit) : Callback<ResponseListGeneric<Recipe>> {
    /**
     * Retrofit calls this for network or conversion failures, and the throwable goes to the
     * completion as is.
     */
    override fun onFailure(call: Call<ResponseListGeneric<Recipe>?>, t: Throwable) {
        completion(Result.failure(t))
    }

    override fun onResponse(
        call: Call<ResponseListGeneric<Recipe>?>,
        response: Response<ResponseListGeneric<Recipe>?>
    ) {
        // Success here means a 2xx status. A missing body or null data still becomes an unknown
        // error.
        if (response.isSuccessful) {
            // Get the list of items
            response.body()?.data?.let {
                completion(Result.success(it))
            } ?: run {
                completion(Result.failure(Throwable(APIError.Unknown.errorMessage)))
            }
        } else {
            // Any other status maps to an internal error.
            completion(Result.failure(Throwable(APIError.InternalError.errorMessage)))
        }
    }
}
