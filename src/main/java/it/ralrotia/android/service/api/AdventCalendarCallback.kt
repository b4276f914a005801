/*
 * Stores the outcome of an advent calendar request in shared reference holders, the calendar on
 * success or the error on failure, and then leaves the dispatch group so that the code waiting on
 * it can read either holder.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.core.support.DispatchGroup
import it.ralrotia.android.model.adventcalendar.AdventCalendar
import kotlin.jvm.internal.Ref

internal class AdventCalendarCallback(
    private val dispatchGroup: DispatchGroup,
    private val adventCalendar: Ref.ObjectRef<AdventCalendar?>,
    private val error: Ref.ObjectRef<Throwable?>
) : (Result<AdventCalendar>) -> Unit {

    override fun invoke(result: Result<AdventCalendar>) {
        result
            .onSuccess {
                adventCalendar.element = it
            }
            .onFailure {
                error.element = it
            }

        dispatchGroup.leave()
    }
}
