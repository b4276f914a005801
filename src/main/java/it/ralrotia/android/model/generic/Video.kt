/*
 * Serializable video record. Gson maps sourceString to the JSON key "source" for both reading and
 * writing.
 */
package it.ralrotia.android.model.generic

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Video : Serializable {
  val id: String = ""
  val name: String = ""
  val video: String = ""
  @SerializedName("source")
  val sourceString: String = ""
}
