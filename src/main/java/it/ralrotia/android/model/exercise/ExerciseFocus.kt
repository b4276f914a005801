/*
 * Serializable focus option whose id and name default to empty strings.
 */
package it.ralrotia.android.model.exercise

import java.io.Serializable

class ExerciseFocus : Serializable {
  val id: String = ""
  val name: String = ""
}
