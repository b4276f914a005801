/*
 * Recipe model filled from JSON via Gson field names, exposing computed views for cells: cover
 * URL, first sponsor, first category name with a placeholder fallback, formatted time, nutrition
 * presence and an ordered image list. Favourite state is read live from UserService's current
 * user, and premium locking comes from ContentCellRepresentable.
 */
package it.ralrotia.android.model.recipe

import com.google.gson.annotations.SerializedName

import it.ralrotia.android.R
import it.ralrotia.android.model.generic.Image
import it.ralrotia.android.model.generic.Sponsor
import it.ralrotia.android.model.generic.Tag
import it.ralrotia.android.model.generic.Video
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import it.ralrotia.android.model.interfaces.ContentType
import it.ralrotia.android.model.interfaces.placeHolderCategory
import it.ralrotia.android.service.UserService
import it.ralrotia.android.util.ResourceUtility

import java.io.Serializable
import java.util.Date

class Recipe : ContentCellRepresentable, Serializable {

    override val id: String = ""

    @SerializedName("cover_image")
    var coverImage: String? = null
        private set

    override val coverURL: String?
        get() = coverImage

    @SerializedName("sponsor")
    var sponsors: ArrayList<Sponsor>? = null
        private set

    /**
     * First sponsor of the list, or null when the list is null or empty.
     */
    val sponsor: Sponsor?
        get() = if ((sponsors?.size ?: 0) > 0) sponsors?.first() else null

    val videos: ArrayList<Video> = ArrayList()

    val images: ArrayList<Image> = ArrayList()

    val categories: ArrayList<RecipeCategory> = ArrayList()

    val ingredients: ArrayList<RecipeIngredient> = ArrayList()

    val tags: ArrayList<Tag> = ArrayList()

    var calories: Long? = null
        private set
    var fat: Long? = null
        private set
    var protein: Long? = null
        private set
    var carbohydrate: Long? = null
        private set
    var sugar: Long? = null
        private set
    /**
     * Unlike the other nutrition fields, weight is non-null and defaults to 0.
     */
    var weight: Long = 0
        private set
    var fiber: Any? = null
        private set
    @SerializedName("execution_time")
    var executionTime: Long? = null
        private set
    val servings: String = ""
    override val name: String = ""
    val description: String = ""
    val procedure: String = ""
    val tips: String = ""
    @SerializedName("nutritional_value_dosage")
    val nutritionalValueDosage: String = ""

    override val date = Date()

    override var premium: Boolean = false
        private set
    var vegan: Boolean = false
        private set
    @SerializedName("lactose_free")
    var lactoseFree: Boolean = false
        private set
    @SerializedName("gluten_free")
    var glutenFree: Boolean = false
        private set
    var published: Boolean = false
        private set
    override val contentType: ContentType = ContentType.Recipe

    /**
     * Uses the first category's name; with no categories it falls back to the recipe placeholder
     * text.
     */
    override val category: String?
        get() = categories.firstOrNull()?.name ?: ContentType.Recipe.placeHolderCategory()

    override val time: String?
        get() = if ((executionTime ?: 0) > 0) {
            executionTime.toString() + ResourceUtility.getString(R.string.minutes_suffix)
        } else {
            null
        }

    override val hasVideo: Boolean
        get() = videos.isNotEmpty()
    val hasNutritions: Boolean
        get() = calories != null || protein != null || fat != null || carbohydrate != null || sugar != null
    val allImagesUrl: List<String>
        get() {
            val toReturn = mutableListOf<String>()
            if (coverURL != null) {
                //Cover image goes first; a null cover is skipped
                toReturn.add(coverURL!!)
            }

            // Gallery images follow the cover in their list order, so index 0 is the cover when
            // one exists.
            toReturn.addAll(images.map { it.image })
            return toReturn
        }

    override var hasBeenDone: Boolean = false
        private set

    val isFavorite: Boolean
        get() {
            // Checks membership of this id in the user's saved recipes; no user or no list means
            // not favourite.
            return UserService.user?.recipes?.contains(id) ?: false
        }
}
