/*
 * Serializable exercise difficulty with an id, name and numeric level.
 */
package it.ralrotia.android.model.exercise

import java.io.Serializable

class ExerciseDifficulty : Serializable {
    val id: String = ""
    val name: String = ""
    var level: Long = 0
        private set
}
