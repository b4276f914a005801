/*
 * Serializable image record whose id, name and image fields all default to empty strings.
 */
package it.ralrotia.android.model.generic

import java.io.Serializable

class Image : Serializable {
  val id: String = ""
  val name: String = ""
  val image: String = ""
}
