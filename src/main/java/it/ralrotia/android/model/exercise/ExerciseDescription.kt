/*
 * Serializable description entry of an exercise with an id and nullable name, order, sequences and
 * time.
 */
package it.ralrotia.android.model.exercise

import java.io.Serializable

class ExerciseDescription : Serializable {
    val id: String = ""
    var name: String? = null
        private set

    var order: Int? = null
        private set

    var sequences: Int? = null
        private set

    var time: Int? = null
        private set
}
