/*
 * Ingredient entry of a recipe, read from JSON, with a name, measurement unit, optional quantity
 * and link, and an order.
 */
package it.ralrotia.android.model.recipe

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RecipeIngredient : Serializable {

    val id: String = ""
    val name: String = ""
    @SerializedName("measurement_unit")
    val measurementUnit: String = ""
    var order: Long = 0
        private set
    var quantity: String? = null
        private set
    var link: String? = null
        private set
}
