/*
 * Declares the Retrofit calls for exercises. Each returns a Call whose body wraps its data in
 * ResponseListGeneric or ResponseDetailGeneric. getExercises combines free extra query pairs with
 * paging through _limit and _start and six list filters whose keys end in _in. The five lookup
 * endpoints take no arguments and each return a plain list.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.model.exercise.Exercise
import it.ralrotia.android.model.exercise.ExerciseCategory
import it.ralrotia.android.model.exercise.ExerciseDifficulty
import it.ralrotia.android.model.exercise.ExerciseEquipment
import it.ralrotia.android.model.exercise.ExerciseFocus
import it.ralrotia.android.model.exercise.ExerciseObjective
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
interface APIExercise {

    /**
     * Example: params empty, limit 20, start 40, two tag ids, everything else null gives
     * exercise?_limit=20&_start=40&tags_in=first&tags_in=second. Any pairs in params come before
     * these.
     */
    @GET("exercise")
    fun getExercises(@QueryMap params: Map<String, String>,
                     @Query("_limit") limit: Int?,
                     @Query("_start") start: Int?,
                     @Query("tags_in") tagIds: List<String>?,
                     @Query("categories_in") categoryNames: List<String>?,
                     @Query("difficulties_in") difficultyNames: List<String>?,
                     @Query("focuses_in") focusNames: List<String>?,
                     @Query("objectives_in") objectiveNames: List<String>?,
                     @Query("equipments_in") equipmentNames: List<String>?): Call<ResponseListGeneric<Exercise>>

    /**
     * Retrofit encodes the id into the path. The answer's data is one Exercise, or null when the
     * body has none.
     */
    @GET("exercise/{id}")
    fun getExercise(@Path("id") id: String): Call<ResponseDetailGeneric<Exercise>>

    @GET("exercise-category")
    fun getExerciseCategories(): Call<ResponseListGeneric<ExerciseCategory>>

    @GET("exercise-difficulty")
    fun getExerciseDifficulties(): Call<ResponseListGeneric<ExerciseDifficulty>>

    @GET("exercise-equipment")
    fun getExerciseEquipments(): Call<ResponseListGeneric<ExerciseEquipment>>

    @GET("exercise-focus")
    fun getExerciseFocus(): Call<ResponseListGeneric<ExerciseFocus>>

    @GET("exercise-objective")
    fun getExerciseObjectives(): Call<ResponseListGeneric<ExerciseObjective>>
}
