/*
 * Closed set of home element kinds. Three cases carry data: advent days, one tagged content group
 * and a what's-new list. Four singleton objects carry no data, so a when over Elements can be
 * exhaustive.
 */
package it.ralrotia.android.model.home

import it.ralrotia.android.model.adventcalendar.AdventCalendarDay
import it.ralrotia.android.model.generic.HomeContent
import it.ralrotia.android.model.interfaces.ContentCellRepresentable

sealed class Elements {
  data class AdventCalendar(val list: List<AdventCalendarDay>) : Elements()
  data class Tag(val homeContent: HomeContent) : Elements()
  data class WhatsNew(val list: List<ContentCellRepresentable>) : Elements()
  object BecomePro: Elements()
  object Who : Elements()
  object Book : Elements()
  object Loading : Elements()
}
