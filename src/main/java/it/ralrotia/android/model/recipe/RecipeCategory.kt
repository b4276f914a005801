/*
 * Recipe category that can nest under another category through parent; the filtered extension
 * picks categories at one level.
 */
package it.ralrotia.android.model.recipe

import com.google.gson.annotations.SerializedName

import it.ralrotia.android.model.interfaces.BaseCellRepresentable
import it.ralrotia.android.model.interfaces.ContentType

import java.io.Serializable

class RecipeCategory : BaseCellRepresentable, Serializable {

    override val name: String = ""
    val weight: Long? = 0
    var parent: String? = null
        private set
    override val contentType: ContentType = ContentType.Recipe
    override val id: String = ""
    @SerializedName("cover_image")
    var coverImage: String? = null
        private set

    override val coverURL: String?
        get() = coverImage

}

fun ArrayList<RecipeCategory>.filtered(parentId: String? = null): ArrayList<RecipeCategory> {
    // Matches parent exactly against parentId, so the default null returns top-level categories,
    // and the result is a new list.
    return ArrayList(asIterable().filter { it.parent == parentId })
}
