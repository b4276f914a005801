/*
 * Serializable advent calendar holding its day content and an activity window parsed from server
 * date strings.
 */
package it.ralrotia.android.model.adventcalendar

import com.google.gson.annotations.SerializedName
import it.ralrotia.android.extension.toDateFromServerFormat
import java.io.Serializable
import java.util.Date

class AdventCalendar: Serializable {
    val id: String = ""
    val name: String = ""

    var content: AdventCalendarContent? = null
        private set

    @SerializedName("active_from")
    var serverActiveFrom: String? = null
        private set

    @SerializedName("active_to")
    var serverActiveTo: String? = null
        private set

    val activeFrom: Date? get() = this.serverActiveFrom?.toDateFromServerFormat()
    val activeTo: Date? get() =  this.serverActiveTo?.toDateFromServerFormat()

    val isValid: Boolean get() {
        val activeFrom = this.activeFrom ?: return false
        val activeTo = this.activeTo ?: return false
        val today = Date()
        // Non-negative when today lies between the dates in either order or equals one: from
        // before today (-1) times today before to (-1) gives 1; today before both gives 1 times
        // -1, so false.
        return (activeFrom.compareTo(today) * today.compareTo(activeTo)) >= 0
    }
}
