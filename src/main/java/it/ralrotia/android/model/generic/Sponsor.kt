/*
 * Gson-mapped sponsor. The JSON key cover_image fills coverImage.
 */
package it.ralrotia.android.model.generic

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Sponsor : Serializable {
  val name: String = ""
  @SerializedName("cover_image")
  val coverImage: String? = null
  val link: String? = null
}
