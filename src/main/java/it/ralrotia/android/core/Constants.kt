/*
 * Holds intent-extra keys, activity request codes, analytics keys and list view-type ids shared
 * across the app.
 */
package it.ralrotia.android.core

object Constants {

    const val KEY_CATEGORY: String = "KeyCategory"

    const val KEY_EXTRA_RECIPE_FILTER: String = "KeyExtraRecipeFilter"
    /**
     * Request code for the recipe filter result; it differs from the exercise filter code 9998, so
     * the two results can be told apart.
     */
    const val KEY_CODE_RECIPE_FILTER: Int = 9999

    const val KEY_EXTRA_RECIPE_CATEGORY: String = "KeyExtraRecipeCategory"
    const val KEY_EXTRA_EXERCISE_CATEGORY: String = "KeyExtraExerciseCategory"

    const val KEY_EXTRA_EXERCISE_FILTER: String = "KeyExtraExerciseFilter"
    const val KEY_CODE_EXERCISE_FILTER: Int = 9998

    const val INTENT_EXTRA_VIDEO_ID: String = "INTENT_EXTRA_VIDEO_ID_KEY"
    const val INTENT_EXTRA_VIDEO_DURATION: String = "INTENT_EXTRA_VIDEO_DURATION_KEY"
    const val INTENT_EXTRA_VIDEO_CURRENT: String = "INTENT_EXTRA_VIDEO_CURRENT_KEY"

    const val INTENT_EXTRA_CONTENT_CELL: String = "INTENT_EXTRA_CONTENT_CELL_KEY"

    const val INTENT_EXTRA_EXERCISE = "INTENT_EXTRA_EXERCISE_KEY"
    const val INTENT_EXTRA_EXERCISE_STATE = "INTENT_EXTRA_EXERCISE_STATE_KEY"
    const val INTENT_EXTRA_EXERCISE_TIME = "INTENT_EXTRA_EXERCISE_TIME_KEY"

    const val INTENT_RESULT_VIDEO_DURATION: Int = 12345

    const val INTENT_EXTRA_NAME_KEY: String = "EXTRA_NAME_KEY"

    const val APPSFLYER_KEY: String = "YOUR_APPSFLYER_DEV_KEY"

    /**
     * Amplitude key
     */
    const val AMPLITUDE_KEY: String = "YOUR_AMPLITUDE_API_KEY"

    /**
     * View-type ids that list adapters return to pick a row layout; the three values must stay
     * distinct.
     */
    const val VIEW_TYPE_ITEM: Int = 0
    const val VIEW_TYPE_LOADING: Int = 1
    const val VIEW_TYPE_HEADER: Int = 2

}
