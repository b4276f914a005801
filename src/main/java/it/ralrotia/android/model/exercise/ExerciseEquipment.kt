/*
 * Serializable piece of exercise equipment identified by id and name.
 */
package it.ralrotia.android.model.exercise

import java.io.Serializable

class ExerciseEquipment : Serializable {
    val id: String = ""
    val name: String = ""
}
