/*
 * Runs after the mixed-content requests finish and turns the shared error, result and calendar
 * holders into a single completion result.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.model.adventcalendar.AdventCalendar
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import kotlin.jvm.internal.Ref

internal class MixedContentsCompletion(
    private val error: Ref.ObjectRef<Throwable?>,
    private val completion: (Result<Pair<ArrayList<ContentCellRepresentable>, AdventCalendar?>>) -> Unit,
    private val results: ArrayList<ContentCellRepresentable>,
    private val adventCalendar: Ref.ObjectRef<AdventCalendar?>
) : () -> Unit {

    override fun invoke() {
        // A recorded error wins and any partial results are dropped. Because error is a single
        // slot, when several requests fail only the last one written is reported.
        error.element?.let {
            completion(Result.failure(it))
        } ?: run {
            // The newest date comes first.
            results.sortByDescending { it?.date }

            completion(Result.success(Pair(results, adventCalendar.element)))
        }
    }
}
