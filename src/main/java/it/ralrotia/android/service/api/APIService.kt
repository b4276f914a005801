/*
 * APIService wraps each remote endpoint in a call that enqueues a Retrofit request and reports
 * back through a completion lambda taking a Kotlin Result. Every inline callback maps outcomes the
 * same way: a transport failure passes its throwable on, a non-2xx HTTP answer becomes a failure
 * carrying APIError.InternalError's message, and a 2xx answer without a body or data becomes a
 * failure carrying APIError.Unknown's message. getMixedContents and getExerciseFilters start
 * several of these calls together and join them with a DispatchGroup before answering once. The
 * object holds no fields of its own; getExerciseFilters writes its results into
 * ExerciseFiltersService.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.core.support.DispatchGroup
import it.ralrotia.android.model.adventcalendar.AdventCalendar
import it.ralrotia.android.model.exercise.Exercise
import it.ralrotia.android.model.exercise.ExerciseCategory
import it.ralrotia.android.model.exercise.ExerciseDifficulty
import it.ralrotia.android.model.exercise.ExerciseEquipment
import it.ralrotia.android.model.exercise.ExerciseFilters
import it.ralrotia.android.model.exercise.ExerciseFocus
import it.ralrotia.android.model.exercise.ExerciseObjective
import it.ralrotia.android.model.generic.Home
import it.ralrotia.android.model.generic.HomeContent
import it.ralrotia.android.model.generic.Tag
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import it.ralrotia.android.model.recipe.Recipe
import it.ralrotia.android.model.recipe.RecipeCategory
import it.ralrotia.android.model.recipe.RecipeFilters
import it.ralrotia.android.model.response.ResponseDetailGeneric
import it.ralrotia.android.model.response.ResponseListGeneric
import it.ralrotia.android.model.voucher.Voucher
import it.ralrotia.android.service.ExerciseFiltersService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Results arrive only through the completion lambdas, never as return values; the
 * expression-bodied methods just return what enqueue returns, which is Unit.
 */
object APIService {
    /**
     * Fetches recipes, exercises and the advent calendar at the same time and answers once, with
     * either the merged list plus calendar or a single error. The limit is sent to each list
     * request on its own, so limit 10 goes out as 10 on the recipe request and 10 on the exercise
     * request; start is null for both, so only the first page is requested.
     */
    fun getMixedContents(
        limit: Int?,
        exerciseFilters: ExerciseFilters,
        recipeFilters: RecipeFilters,
        completion: (Result<Pair<ArrayList<ContentCellRepresentable>, AdventCalendar?>>) -> Unit
    ) {
        // Both list callbacks fill this list, appending items in the order the answers arrive, so
        // recipes may land before or after exercises.
        val outContents: ArrayList<ContentCellRepresentable> = arrayListOf()
        var outTagCalendar : AdventCalendar? = null
        // A single failing request fails the whole call even when the other two succeeded; if
        // several fail, the error written last is the one reported.
        var outError: Throwable? = null

        // Each enter is matched by exactly one leave at the end of the corresponding callback, on
        // the success and failure paths alike; a callback that skipped leave would leave the group
        // unbalanced.
        val group = DispatchGroup()
        group.enter()
        getRecipes(limit, null, recipeFilters) { result ->
            result.onSuccess { recipes -> outContents.addAll(recipes) }
                .onFailure { error -> outError = error }
            group.leave()
        }

        group.enter()
        getExercises(limit, null, exerciseFilters) { result ->
            result.onSuccess { exercises -> outContents.addAll(exercises) }
                .onFailure { error -> outError = error }
            group.leave()
        }

        group.enter()
        // getCalendar never succeeds with a null calendar, so a missing calendar payload makes the
        // whole mixed request fail instead of returning the contents without a calendar.
        getCalendar { result ->
            result.onSuccess { calendar -> outTagCalendar = calendar }
                .onFailure { error -> outError = error }
            group.leave()
        }


        // Runs once recipes, exercises and calendar have all answered
        group.notify {
            // The error is checked first: when outError is set, the collected contents are dropped
            // and only the failure is passed on; otherwise the list and the calendar go out
            // together as a Pair.
            outError?.let { error -> completion(Result.failure(error)) }
                ?: completion(Result.success(Pair(outContents, outTagCalendar)))
        }
    }

    /**
     * Hands getHome a HomeContentsCallback built from completion, so turning the Home result into
     * the ArrayList<HomeContent> result is left to that callback object.
     */
    fun getHomeContents(completion: (Result<ArrayList<HomeContent>>) -> Unit) {
        getHome(HomeContentsCallback(completion))
    }

    /**
     * Declared with a nullable result, but it never reports success with null: a 2xx answer
     * missing its body or data fails with APIError.Unknown's message.
     */
    private fun getCalendar(completion: (Result<AdventCalendar?>) -> Unit) =
        APIBuilder.buildService(APIHome::class.java).getAdventCalendar().enqueue(
            object : Callback<ResponseDetailGeneric<AdventCalendar>> {
                // Retrofit calls this for network errors and for exceptions raised while building
                // the request or reading the response; the throwable is passed on unchanged.
                override fun onFailure(call: Call<ResponseDetailGeneric<AdventCalendar>?>, t: Throwable) {
                    completion(Result.failure(t))
                }

                override fun onResponse(call: Call<ResponseDetailGeneric<AdventCalendar>?>,
                                        response: Response<ResponseDetailGeneric<AdventCalendar>?>) {
                    // isSuccessful is true only for HTTP 2xx codes; any other status, such as 404
                    // or 500, fails with APIError.InternalError's message, and the response body
                    // is not read.
                    if (response.isSuccessful) {
                        response.body()?.data?.let { data -> completion(Result.success(data)) } ?: run {
                            completion(Result.failure(Throwable(APIError.Unknown.errorMessage)))
                        }
                    } else {
                        completion(Result.failure(Throwable(APIError.InternalError.errorMessage)))
                    }
                }
            })

    /**
     * Only getHomeContents reaches this method, and it reports the Home payload unchanged under
     * the same outcome rules as the other calls.
     */
    private fun getHome(completion: (Result<Home>) -> Unit) =
        APIBuilder.buildService(APIHome::class.java).getHome()
            .enqueue(object : Callback<ResponseDetailGeneric<Home>> {
                override fun onFailure(call: Call<ResponseDetailGeneric<Home>?>, t: Throwable) {
                    completion(Result.failure(t))
                }

                override fun onResponse(call: Call<ResponseDetailGeneric<Home>?>,
                                        response: Response<ResponseDetailGeneric<Home>?>) {
                    if (response.isSuccessful) {
                        response.body()?.data?.let { data -> completion(Result.success(data)) } ?: run {
                            completion(Result.failure(Throwable(APIError.Unknown.errorMessage)))
                        }
                    } else {
                        completion(Result.failure(Throwable(APIError.InternalError.errorMessage)))
                    }
                }
            })

    /**
     * The tag's section holds the tag's recipes and exercises; a tag without any fails with
     * EmptyContent.
     */
    internal fun getHomeContent(tagId: String, completion: (Result<HomeContent>) -> Unit) =
        APIBuilder.buildService(APITag::class.java).getTag(tagId)
            .enqueue(GetTagCallback(HomeContentTagCallback(completion)))

    /**
     * filters?.parameters?.let { it } ?: mutableMapOf() yields the filters' parameter map, or a
     * new empty map when filters or its parameters is null, so the request always receives a map;
     * the tag and category lists are null whenever filters is null.
     */
    fun getRecipes(limit: Int?, start: Int?, filters: RecipeFilters?,
                   completion: (Result<ArrayList<Recipe>>) -> Unit) =
        APIBuilder.buildService(APIRecipe::class.java).getRecipes(
            filters?.parameters?.let { it } ?: mutableMapOf(),
            limit = limit,
            start = start,
            tagIds = filters?.filterTags,
            categoryNames = filters?.filterCategories
        ).enqueue(object : Callback<ResponseListGeneric<Recipe>> {
            override fun onFailure(call: Call<ResponseListGeneric<Recipe>?>, t: Throwable) {
                completion(Result.failure(t))
            }

            override fun onResponse(call: Call<ResponseListGeneric<Recipe>?>,
                                    response: Response<ResponseListGeneric<Recipe>?>) {
                // Only a null body or null data counts as Unknown here; an empty list is non-null
                // data and is reported as success.
                if (response.isSuccessful) {
                    response.body()?.data?.let { data -> completion(Result.success(data)) } ?: run {
                        completion(Result.failure(Throwable(APIError.Unknown.errorMessage)))
                    }
                } else {
                    completion(Result.failure(Throwable(APIError.InternalError.errorMessage)))
                }
            }
        })

    /**
     * Looks up one recipe by id under the same outcome rules, so the success value always holds a
     * recipe despite the nullable Recipe? type.
     */
    fun getRecipe(id: String, completion: (Result<Recipe?>) -> Unit) =
        APIBuilder.buildService(APIRecipe::class.java).getRecipe(id).enqueue(
            object : Callback<ResponseDetailGeneric<Recipe>> {
                override fun onFailure(call: Call<ResponseDetailGeneric<Recipe>?>, t: Throwable) {
                    completion(Result.failure(t))
                }

                override fun onResponse(call: Call<ResponseDetailGeneric<Recipe>?>,
                                        response: Response<ResponseDetailGeneric<Recipe>?>) {
                    if (response.isSuccessful) {
                        response.body()?.data?.let { data -> completion(Result.success(data)) } ?: run {
                            completion(Result.failure(Throwable(APIError.Unknown.errorMessage)))
                        }
                    } else {
                        completion(Result.failure(Throwable(APIError.InternalError.errorMessage)))
                    }
                }
            })

    /**
     * Sends the same base map and paging as getRecipes, plus four more filter lists (difficulties,
     * focuses, objectives and equipments), each of them null when filters is null.
     */
    fun getExercises(limit: Int?, start: Int?, filters: ExerciseFilters?,
                     completion: (Result<ArrayList<Exercise>>) -> Unit) =
        APIBuilder.buildService(APIExercise::class.java).getExercises(
            filters?.parameters?.let { it } ?: mutableMapOf(),
            limit = limit,
            start = start,
            tagIds = filters?.filterTags,
            categoryNames = filters?.filterCategories,
            difficultyNames = filters?.filterDifficulties,
            focusNames = filters?.filterFocuses,
            objectiveNames = filters?.filterObjectives,
            equipmentNames = filters?.filteredEquipments
        ).enqueue(object : Callback<ResponseListGeneric<Exercise>> {
            override fun onFailure(call: Call<ResponseListGeneric<Exercise>?>, t: Throwable) {
                completion(Result.failure(t))
            }

            override fun onResponse(call: Call<ResponseListGeneric<Exercise>?>,
                                    response: Response<ResponseListGeneric<Exercise>?>) {
                if (response.isSuccessful) {
                    response.body()?.data?.let { data -> completion(Result.success(data)) } ?: run {
                        completion(Result.failure(Throwable(APIError.Unknown.errorMessage)))
                    }
                } else {
                    completion(Result.failure(Throwable(APIError.InternalError.errorMessage)))
                }
            }
        })

    /**
     * Single-exercise lookup by id; as with getRecipe, success always carries a non-null Exercise.
     */
    fun getExercise(id: String, completion: (Result<Exercise?>) -> Unit) =
        APIBuilder.buildService(APIExercise::class.java).getExercise(id).enqueue(
            object : Callback<ResponseDetailGeneric<Exercise>> {
                override fun onFailure(call: Call<ResponseDetailGeneric<Exercise>?>, t: Throwable) {
                    completion(Result.failure(t))
                }

                override fun onResponse(call: Call<ResponseDetailGeneric<Exercise>?>,
                                        response: Response<ResponseDetailGeneric<Exercise>?>) {
                    if (response.isSuccessful) {
                        response.body()?.data?.let { data -> completion(Result.success(data)) } ?: run {
                            completion(Result.failure(Throwable(APIError.Unknown.errorMessage)))
                        }
                    } else {
                        completion(Result.failure(Throwable(APIError.InternalError.errorMessage)))
                    }
                }
            })

    /**
     * Returns the Tag payload with the standard outcome rules and no further processing.
     */
    private fun getTag(tagId: String, completion: (Result<Tag?>) -> Unit) =
        APIBuilder.buildService(APITag::class.java).getTag(tagId)
            .enqueue(object : Callback<ResponseDetailGeneric<Tag>> {
                override fun onFailure(call: Call<ResponseDetailGeneric<Tag>?>, t: Throwable) {
                    completion(Result.failure(t))
                }

                override fun onResponse(call: Call<ResponseDetailGeneric<Tag>?>,
                                        response: Response<ResponseDetailGeneric<Tag>?>) {
                    if (response.isSuccessful) {
                        response.body()?.data?.let { data -> completion(Result.success(data)) } ?: run {
                            completion(Result.failure(Throwable(APIError.Unknown.errorMessage)))
                        }
                    } else {
                        completion(Result.failure(Throwable(APIError.InternalError.errorMessage)))
                    }
                }
            })

    /**
     * Sorts categories by weight, largest first, counting a missing weight as 0, so weights 5,
     * null and 10 come out as 10, 5, null. The sort is stable, so categories of equal weight keep
     * the server's order, and a negative weight lands after those with no weight.
     */
    fun getRecipeCategories(completion: (Result<ArrayList<RecipeCategory>>) -> Unit) =
        APIBuilder.buildService(APIRecipe::class.java).getRecipeCategories().enqueue(
            object : Callback<ResponseListGeneric<RecipeCategory>> {
                override fun onFailure(call: Call<ResponseListGeneric<RecipeCategory>?>, t: Throwable) {
                    completion(Result.failure(t))
                }

                override fun onResponse(call: Call<ResponseListGeneric<RecipeCategory>?>,
                                        response: Response<ResponseListGeneric<RecipeCategory>?>) {
                    if (response.isSuccessful) {
                        response.body()?.data?.let { data -> completion(Result.success(ArrayList(data.sortedByDescending { it.weight ?: 0L }))) } ?: run {
                            completion(Result.failure(Throwable(APIError.Unknown.errorMessage)))
                        }
                    } else {
                        completion(Result.failure(Throwable(APIError.InternalError.errorMessage)))
                    }
                }
            }
        )

    /**
     * Gives the same order as getRecipeCategories through an explicit comparator: swapping c1 and
     * c2 in compareTo makes it descending, so for weights 3 and 7 the comparator computes 7
     * compared with 3, which is positive, and the weight-7 category goes first.
     */
    fun getExerciseCategories(completion: (Result<ArrayList<ExerciseCategory>>) -> Unit) =
        APIBuilder.buildService(APIExercise::class.java).getExerciseCategories().enqueue(
            object : Callback<ResponseListGeneric<ExerciseCategory>> {
                override fun onFailure(call: Call<ResponseListGeneric<ExerciseCategory>?>, t: Throwable) {
                    completion(Result.failure(t))
                }

                override fun onResponse(call: Call<ResponseListGeneric<ExerciseCategory>?>,
                                        response: Response<ResponseListGeneric<ExerciseCategory>?>) {
                    if (response.isSuccessful) {
                        // Heaviest categories first
                        response.body()?.data?.let { data -> completion(Result.success(ArrayList(data.sortedWith { c1, c2 ->
                            (c2.weight ?: 0L).compareTo(c1.weight ?: 0L)
                        }))) } ?: run {
                            completion(Result.failure(Throwable(APIError.Unknown.errorMessage)))
                        }
                    } else {
                        completion(Result.failure(Throwable(APIError.InternalError.errorMessage)))
                    }
                }
            })

    /**
     * Reloads the four exercise filter lookups in parallel and stores them in
     * ExerciseFiltersService. completion carries no result, so callers learn nothing about
     * failures and have to read the refreshed lists from ExerciseFiltersService.
     */
    fun getExerciseFilters(completion: () -> Unit) {
        val group = DispatchGroup()

        group.enter()
        // Starts from the values loaded before, so a failed request keeps them.
        var outExerciseDifficulties = ExerciseFiltersService.difficulties
        // On failure nothing is assigned, so the local keeps the list read above; leave is reached
        // on both paths.
        getExerciseDifficulties { result ->
            result.onSuccess { outExerciseDifficulties = it }
            group.leave()
        }

        group.enter()
        var outExerciseEquipments = ExerciseFiltersService.equipments
        getExerciseEquipments { result ->
            result.onSuccess { outExerciseEquipments = it }
            group.leave()
        }

        group.enter()
        var outExerciseFocus = ExerciseFiltersService.focus
        getExerciseFocus { result ->
            result.onSuccess { outExerciseFocus = it }
            group.leave()
        }

        group.enter()
        var outExerciseObjectives = ExerciseFiltersService.objectives
        getExerciseObjectives { result ->
            result.onSuccess { outExerciseObjectives = it }
            group.leave()
        }

        // Runs once all four lookups have answered; any lookup that failed keeps its earlier
        // values.
        group.notify {
            // The four assignments happen together in this block, so none of the shared lists is
            // replaced until every lookup has answered; completion runs only after all of them are
            // written.
            ExerciseFiltersService.difficulties = outExerciseDifficulties
            ExerciseFiltersService.equipments = outExerciseEquipments
            ExerciseFiltersService.focus = outExerciseFocus
            ExerciseFiltersService.objectives = outExerciseObjectives
            completion()
        }
    }

    /**
     * Written with a local variable, but it behaves like the other lookups: null data fails with
     * APIError.Unknown's message, and a non-2xx status fails with APIError.InternalError's.
     */
    fun getExerciseDifficulties(completion: (Result<ArrayList<ExerciseDifficulty>>) -> Unit) =
        APIBuilder.buildService(APIExercise::class.java).getExerciseDifficulties().enqueue(
            object : Callback<ResponseListGeneric<ExerciseDifficulty>> {
                override fun onFailure(call: Call<ResponseListGeneric<ExerciseDifficulty>?>, t: Throwable) {
                    completion(Result.failure(t))
                }

                override fun onResponse(call: Call<ResponseListGeneric<ExerciseDifficulty>?>,
                                        response: Response<ResponseListGeneric<ExerciseDifficulty>?>) {
                    if (response.isSuccessful) {
                        val data = response.body()?.data
                        data?.let {
                            completion(Result.success(it))
                        }
                            ?: run { completion(Result.failure(Throwable(APIError.Unknown.errorMessage))) }
                    } else {
                        completion(Result.failure(Throwable(APIError.InternalError.errorMessage)))
                    }
                }
            })

    /**
     * Unlike the category lookups, this list is not sorted and keeps the order the server sent.
     */
    fun getExerciseEquipments(completion: (Result<ArrayList<ExerciseEquipment>>) -> Unit) =
        APIBuilder.buildService(APIExercise::class.java).getExerciseEquipments().enqueue(
            object : Callback<ResponseListGeneric<ExerciseEquipment>> {
                override fun onFailure(call: Call<ResponseListGeneric<ExerciseEquipment>?>, t: Throwable) {
                    completion(Result.failure(t))
                }

                override fun onResponse(call: Call<ResponseListGeneric<ExerciseEquipment>?>,
                                        response: Response<ResponseListGeneric<ExerciseEquipment>?>) {
                    if (response.isSuccessful) {
                        response.body()?.data?.let { data -> completion(Result.success(data)) } ?: run {
                            completion(Result.failure(Throwable(APIError.Unknown.errorMessage)))
                        }
                    } else {
                        completion(Result.failure(Throwable(APIError.InternalError.errorMessage)))
                    }
                }
            })

    /**
     * getExerciseFilters uses this result on success to replace ExerciseFiltersService.focus; a
     * failure leaves the earlier list in place.
     */
    fun getExerciseFocus(completion: (Result<ArrayList<ExerciseFocus>>) -> Unit) =
        APIBuilder.buildService(APIExercise::class.java).getExerciseFocus().enqueue(
            object : Callback<ResponseListGeneric<ExerciseFocus>> {
                override fun onFailure(call: Call<ResponseListGeneric<ExerciseFocus>?>, t: Throwable) {
                    completion(Result.failure(t))
                }

                override fun onResponse(call: Call<ResponseListGeneric<ExerciseFocus>?>,
                                        response: Response<ResponseListGeneric<ExerciseFocus>?>) {
                    if (response.isSuccessful) {
                        response.body()?.data?.let { data -> completion(Result.success(data)) } ?: run {
                            completion(Result.failure(Throwable(APIError.Unknown.errorMessage)))
                        }
                    } else {
                        completion(Result.failure(Throwable(APIError.InternalError.errorMessage)))
                    }
                }
            })

    /**
     * Same pattern as the other filter lookups; its success value becomes
     * ExerciseFiltersService.objectives through getExerciseFilters.
     */
    fun getExerciseObjectives(completion: (Result<ArrayList<ExerciseObjective>>) -> Unit) =
        APIBuilder.buildService(APIExercise::class.java).getExerciseObjectives().enqueue(
            object : Callback<ResponseListGeneric<ExerciseObjective>> {
                override fun onFailure(call: Call<ResponseListGeneric<ExerciseObjective>?>, t: Throwable) {
                    completion(Result.failure(t))
                }

                override fun onResponse(call: Call<ResponseListGeneric<ExerciseObjective>?>,
                                        response: Response<ResponseListGeneric<ExerciseObjective>?>) {
                    if (response.isSuccessful) {
                        response.body()?.data?.let { data -> completion(Result.success(data)) } ?: run {
                            completion(Result.failure(Throwable(APIError.Unknown.errorMessage)))
                        }
                    } else {
                        completion(Result.failure(Throwable(APIError.InternalError.errorMessage)))
                    }
                }
            })

    /**
     * The voucher string goes to the verify endpoint as given; VoucherVerifyCallback, not the
     * inline pattern used above, turns the response into Result<Voucher.Verify>.
     */
    fun voucherVerify(voucher: String,
                      completion: (Result<Voucher.Verify>) -> Unit) =
        APIBuilder.buildService(APIVoucher::class.java).verify(voucher).enqueue(VoucherVerifyCallback(completion))

    /**
     * Like voucherVerify, this leaves the outcome handling to its own callback class,
     * VoucherUseCallback, which produces the Result<Voucher.Use>.
     */
    fun voucherUse(voucher: String,
                   completion: (Result<Voucher.Use>) -> Unit) =
        APIBuilder.buildService(APIVoucher::class.java).use(voucher).enqueue(VoucherUseCallback(completion))
}
