/*
 * Takes a focus result, stores the list in the shared holder only on success, and then leaves the
 * dispatch group.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.core.support.DispatchGroup
import it.ralrotia.android.model.exercise.ExerciseFocus
import kotlin.jvm.internal.Ref

class FilterFocusHandler(
    private val dispatchGroup: DispatchGroup,
    private val focus: Ref.ObjectRef<ArrayList<ExerciseFocus>>
) : (Result<ArrayList<ExerciseFocus>>) -> Unit {
    override fun invoke(result: Result<ArrayList<ExerciseFocus>>) {
        result.onSuccess {
            focus.element = it
        }
        // This runs on failure too, so the group is still left and the holder keeps its previous
        // list.
        dispatchGroup.leave()
    }
}
