/*
 * Takes a difficulties result, stores the list in the shared holder only on success, and then
 * leaves the dispatch group.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.core.support.DispatchGroup
import it.ralrotia.android.model.exercise.ExerciseDifficulty
import kotlin.jvm.internal.Ref

class FilterDifficultiesHandler(
    private val dispatchGroup: DispatchGroup,
    private val difficulties: Ref.ObjectRef<ArrayList<ExerciseDifficulty>>
) : (Result<ArrayList<ExerciseDifficulty>>) -> Unit {
    override fun invoke(result: Result<ArrayList<ExerciseDifficulty>>) {
        result.onSuccess {
            difficulties.element = it
        }
        // This runs on failure too, so the group is still left and the holder keeps its earlier
        // list.
        dispatchGroup.leave()
    }
}
