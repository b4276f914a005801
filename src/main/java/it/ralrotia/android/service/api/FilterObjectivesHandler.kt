/*
 * Takes an objectives result, stores the list in the shared holder only on success, and then
 * leaves the dispatch group.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.core.support.DispatchGroup
import it.ralrotia.android.model.exercise.ExerciseObjective
import kotlin.jvm.internal.Ref

class FilterObjectivesHandler(
    private val dispatchGroup: DispatchGroup,
    private val objectives: Ref.ObjectRef<ArrayList<ExerciseObjective>>
) : (Result<ArrayList<ExerciseObjective>>) -> Unit {
    override fun invoke(result: Result<ArrayList<ExerciseObjective>>) {
        result.onSuccess {
            objectives.element = it
        }
        // This runs on failure too, so the group is still left and the holder keeps its earlier
        // list.
        dispatchGroup.leave()
    }

}
