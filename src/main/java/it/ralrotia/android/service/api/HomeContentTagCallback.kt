/*
 * Turns a fetched tag into home content. On success it starts a second request for mixed contents,
 * filtered by that single tag for both exercises and recipes, and hands the result to a
 * HomeContentHandler. On failure the error goes straight to the completion.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.model.exercise.ExerciseFilters
import it.ralrotia.android.model.generic.HomeContent
import it.ralrotia.android.model.generic.Tag
import it.ralrotia.android.model.recipe.RecipeFilters

internal class HomeContentTagCallback(
    private val completion: ((Result<HomeContent>) -> Unit)
) : (Result<Tag>) -> Unit {
    override operator fun invoke(result: Result<Tag>) {
        result
            .onSuccess { tag ->
                APIService.getMixedContents(
                    null,
                    ExerciseFilters(tags = arrayListOf(tag)),
                    RecipeFilters(tags = arrayListOf(tag)),
                    HomeContentHandler(completion, tag)
                )
            }
            .onFailure {
                completion(Result.failure(it))
            }
    }
}
