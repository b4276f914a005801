/*
 * Serializable advent calendar day linking an exercise or recipe id to a date string, with a lock
 * flag derived from that date.
 */
package it.ralrotia.android.model.adventcalendar

import com.google.gson.annotations.SerializedName
import it.ralrotia.android.extension.toDateFromHumanFormat
import java.io.Serializable
import java.util.Date

class AdventCalendarDay: Serializable {
    @SerializedName("exercise_id")
    var exerciseId: String? = null
        private set

    @SerializedName("date")
    var humanDate: String? = null
        private set

    val date: Date? get() = humanDate?.toDateFromHumanFormat()

    @SerializedName("recipe_id")
    var recipeId: String? = null
        private set

    val name: String = ""

    val isLocked: Boolean
        get() {
            // Locked while the date is still in the future; a day with no date counts as locked.
            this.date?.let {
                val currentDate = Date()
                return it.after(currentDate)
            }
            return true
        }
}
