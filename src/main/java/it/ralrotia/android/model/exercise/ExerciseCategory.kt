/*
 * Serializable exercise category forming a tree through its parent id, with a list filter that
 * selects one level of it.
 */
package it.ralrotia.android.model.exercise

import com.google.gson.annotations.SerializedName
import it.ralrotia.android.model.interfaces.BaseCellRepresentable
import it.ralrotia.android.model.interfaces.ContentType
import java.io.Serializable

class ExerciseCategory : BaseCellRepresentable, Serializable {
    override val id: String = ""
    override val name: String = ""
    override val coverURL: String? get() = this.coverImage
    override val contentType: ContentType get() = ContentType.Exercise

    val weight: Long? = 0

    @SerializedName("cover_image")
    var coverImage: String? = null
        private set

    var parent: String? = null
        private set
}

fun ArrayList<ExerciseCategory>.filtered(parentId: String? = null) : ArrayList<ExerciseCategory> {
    // Keeps the categories whose parent equals parentId, so the default null returns the top-level
    // ones; the result is a new list.
    return ArrayList(this.filter { it.parent == parentId })
}
