/*
 * Serializable exercise model that fills the content-cell interface from its own fields and asks
 * UserService for per-user state. Display values are computed on each read: the first sponsor, the
 * duration text, and the first category name with a placeholder fallback. Done and favorite status
 * are looked up by id on every access, so they follow the current user.
 */
package it.ralrotia.android.model.exercise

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

class Exercise : ContentCellRepresentable, Serializable {
    override val id: String = ""
    override val name: String = ""
    override val coverURL: String? get() = this.coverImage
    override val premium: Boolean = false
    override val contentType: ContentType = ContentType.Exercise

    @SerializedName("cover_image")
    var coverImage: String? = null
        private set
    var description: String? = null
        private set
    var published: Boolean = false
        private set
    var workout: String? = null
        private set

    @SerializedName("execution_time")
    var executionTime: Int? = null // given in minutes
        private set

    @SerializedName("energy_consumption")
    var energyConsumption: Int? = null
        private set
    var weight: Int = 0
        private set

    @SerializedName("sponsor")
    var sponsors: ArrayList<Sponsor>? = null
        private set
    /**
     * Null when the sponsor list is absent or empty, otherwise its first entry.
     */
    val sponsor: Sponsor? get() = if ((this.sponsors?.size ?: 0) > 0) this.sponsors?.first() else null

    val videos: ArrayList<Video> = arrayListOf()
    val images: ArrayList<Image> = arrayListOf()
    val difficulties: ArrayList<ExerciseDifficulty> = arrayListOf()
    val categories: ArrayList<ExerciseCategory> = arrayListOf()
    val focuses: ArrayList<ExerciseFocus> = arrayListOf()
    val objectives: ArrayList<ExerciseObjective> = arrayListOf()
    val equipments: ArrayList<ExerciseEquipment> = arrayListOf()
    val descriptions: ArrayList<ExerciseDescription> = arrayListOf()

    val tags: ArrayList<Tag> = arrayListOf()
    override val hasVideo: Boolean get() { return this.videos.isNotEmpty() }
    /**
     * Defaults to the construction time of the object.
     */
    override val date: Date = Date()

    override val time: String? get() {
        val executionTime = this.executionTime ?: return null
        // Zero or negative durations yield null like a missing one; for example, 30 gives "30"
        // followed by the minutes suffix string.
        return if (executionTime > 0) {
            executionTime.toString() + ResourceUtility.getString(R.string.minutes_suffix)
        } else {
            null
        }
    }
    override val category: String? get() { return this.categories.firstOrNull()?.name ?: ContentType.Exercise.placeHolderCategory() }
    /**
     * isExerciseDone returns the done date or null, so a non-null result means done; doneDate
     * below exposes that same date.
     */
    override val hasBeenDone: Boolean get() { return UserService.isExerciseDone(this.id) != null }
    /**
     * False when there is no user or the user has no exercise list; true only if that list holds
     * this id.
     */
    fun isFavorite(): Boolean { return UserService.user?.exercises?.contains(this.id) ?: false }

    val doneDate: Date? get() { return UserService.isExerciseDone(this.id) }
}
