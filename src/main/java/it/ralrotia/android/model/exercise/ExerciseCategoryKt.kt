@file:JvmName("ExerciseCategoryKt")

package it.ralrotia.android.model.exercise

/**
 * With no argument returns only top-level categories; the result is a new list.
 */
fun ArrayList<ExerciseCategory>.filtered(parentId: String? = null) : ArrayList<ExerciseCategory> {
    return ArrayList(this.filter { it.parent == parentId })
}
