/*
 * Binds a list of AdventCalendarDay values into RecyclerView rows built through view binding, one
 * row per element. Each row shows either its locked or its unlocked container, filled with the
 * day's month and day strings, and a tap passes the bound day and its current adapter position to
 * the callback given at construction. Assigning a new list to elements does not notify the adapter
 * by itself, so callers must do that.
 */
package it.ralrotia.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.ralrotia.android.databinding.RowAdventCalendarCellAdapterBinding
import it.ralrotia.android.extension.getDayString
import it.ralrotia.android.extension.getMonthString
import it.ralrotia.android.model.adventcalendar.AdventCalendarDay

class AdventCalendarCellAdapter(
    var elements: List<AdventCalendarDay>,
    val adapterOnClick: (AdventCalendarDay, Int) -> Unit
) : RecyclerView.Adapter<AdventCalendarCellAdapter.AdventCellHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdventCellHolder {
        val binding = RowAdventCalendarCellAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AdventCellHolder(binding)
    }

    override fun getItemCount(): Int = elements.size

    override fun onBindViewHolder(holder: AdventCellHolder, position: Int) {
        holder.bindContentCell(elements.get(position))
    }

    inner class AdventCellHolder(val view: RowAdventCalendarCellAdapterBinding) :
        RecyclerView.ViewHolder(view.root) {

        fun bindContentCell(calendarDay: AdventCalendarDay) {

            // Both containers are set on every bind because holders are recycled, and a reused row
            // would otherwise keep the state of the day it showed before.
            view.containerLocked.visibility = if (calendarDay.isLocked) View.VISIBLE else View.GONE
            view.containerUnlocked.visibility =
                if (calendarDay.isLocked) View.GONE else View.VISIBLE

            // Only the visible container's labels are written; a null date sets null text, which
            // leaves the label empty.
            if (calendarDay.isLocked) {
                view.monthLockedTitle.text = calendarDay.date?.getMonthString()
                view.dayLockedTitle.text = calendarDay.date?.getDayString()
            } else {
                view.monthUnlockedTitle.text = calendarDay.date?.getMonthString()
                view.dayUnlockedTitle.text = calendarDay.date?.getDayString()
            }

            view.root.setOnClickListener {
                // adapterPosition is read when the tap happens, not at bind time, so it follows
                // later moves and can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                adapterOnClick(calendarDay, adapterPosition)
            }
        }
    }
}
