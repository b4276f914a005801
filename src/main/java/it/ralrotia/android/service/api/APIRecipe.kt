/*
 * Retrofit calls for recipes: a paged, filterable list, one recipe by id, and the category list.
 * getRecipes accepts only tag and category filters beyond the free params map.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.model.recipe.Recipe
import it.ralrotia.android.model.recipe.RecipeCategory
import it.ralrotia.android.model.response.ResponseDetailGeneric
import it.ralrotia.android.model.response.ResponseListGeneric
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Null queries are left out of the request; a list query repeats its key once per id.
 */
interface APIRecipe {

    /**
     * Passing null for both limit and start leaves paging out of the request.
     */
    @GET("recipe")
    fun getRecipes(@QueryMap params: Map<String, String>,
                   @Query("_limit") limit: Int?,
                   @Query("_start") start: Int?,
                   @Query("tags_in") tagIds: List<String>?,
                   @Query("categories_in") categoryNames: List<String>?): Call<ResponseListGeneric<Recipe>>

    @GET("recipe/{id}")
    fun getRecipe(@Path("id") id: String): Call<ResponseDetailGeneric<Recipe>>

    @GET("recipe-category")
    fun getRecipeCategories(): Call<ResponseListGeneric<RecipeCategory>>
}
