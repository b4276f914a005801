/*
 * Serializable tag with an id and a name. weight stays null unless the class itself or reflection
 * sets it.
 */
package it.ralrotia.android.model.generic

import java.io.Serializable

class Tag : Serializable {
  val id: String = ""
  val name: String = ""
  var weight: Int? = null
    private set
}
