/*
 * Adapts a Retrofit callback for a list of recipe categories into a Result-based completion and
 * returns the categories ordered by weight.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.model.recipe.RecipeCategory
import it.ralrotia.android.model.response.ResponseListGeneric
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecipeCategoriesCallback(private val completion: (Result<ArrayList<RecipeCategory>>) -> Unit) : Callback<ResponseListGeneric<RecipeCategory>> {
    /**
     * Transport failures are passed through as they are.
     */
    override fun onFailure(call: Call<ResponseListGeneric<RecipeCategory>?>, t: Throwable) {
        completion(Result.failure(t))
    }

    override fun onResponse(
        call: Call<ResponseListGeneric<RecipeCategory>?>,
        response: Response<ResponseListGeneric<RecipeCategory>?>
    ) {
        // A 2xx response sorts its categories by weight in descending order. Null weights count as
        // 0, so weights 5, null and 2 come out as 5, 2, null. The sort is stable, so equal weights
        // keep the server's order.
        if (response.isSuccessful) {
            // Get the list of items
            response.body()?.data?.let {
                // Sort by weight DESC before returning
                completion(
                    Result.success(
                        ArrayList(
                            it.sortedByDescending { it.weight ?: 0L }
                        )
                    )
                )
            } ?: run {
                // A 2xx response with no body or no data is treated as an unknown error.
                completion(Result.failure(Throwable(APIError.Unknown.errorMessage)))
            }
        } else {
            // Statuses outside 2xx become an internal error.
            completion(Result.failure(Throwable(APIError.InternalError.errorMessage)))
        }
    }
}
