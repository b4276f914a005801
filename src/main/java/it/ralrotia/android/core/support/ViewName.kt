/*
 * Lists screen names, each paired with a camelCase string in stringValue: onboarding, home, recipe
 * and exercise details, categories, filters and search results, the exercise video stages,
 * profile, settings, paywall and advent calendar day.
 */
package it.ralrotia.android.core.support

enum class ViewName(val stringValue: String) {
    OnboardingName("onboardingName"),
    OnboardingGender("onboardingGender"),
    Home("home"),
    RecipeDetails("recipeDetails"),
    ExerciseDetails("exerciseDetails"),
    ExerciseDetailsVideoPlayer("exerciseDetailsVideoPlayer"),
    ExerciseDetailsVideoDontStopNow("exerciseDetailsVideoDontStopNow"),
    ExerciseDetailsVideoEnd("exerciseDetailsVideoEnd"),
    RecipeCategories("recipeCategories"),
    ExerciseCategories("exerciseCategories"),
    RecipeSearchResult("recipeSearchResult"),
    ExerciseSearchResult("exerciseSearchResult"),
    RecipeCategoriesList("recipeCategoriesList"),
    RecipeFilters("recipeFilters"),
    ExerciseCategoriesList("exerciseCategoriesList"),
    ExerciseFilters("exerciseFilters"),
    Profile("profile"),
    Settings("settings"),
    Paywall("paywall"),
    AdventCalendarDay("adventCalendarDay")
}
