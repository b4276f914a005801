/*
 * Chooses which texts EmptyStateView shows and whether its button appears.
 */
package it.ralrotia.android.view

enum class EmptyStateType {
    Generic,
    NoContent,
    Search,
    Filter,
    FavoritesExercise,
    FavoritesRecipe,
}
