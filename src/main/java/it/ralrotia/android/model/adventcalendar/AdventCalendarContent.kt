/*
 * Serializable holder for an advent calendar's days, empty by default.
 */
package it.ralrotia.android.model.adventcalendar

import java.io.Serializable

class AdventCalendarContent: Serializable {
    val days: List<AdventCalendarDay> = emptyList()
}
