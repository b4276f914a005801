/*
 * Takes an equipments result, stores the list in the shared holder only on success, and then
 * leaves the dispatch group.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.core.support.DispatchGroup
import it.ralrotia.android.model.exercise.ExerciseEquipment
import kotlin.jvm.internal.Ref

class FilterEquipmentsHandler(
    private val dispatchGroup: DispatchGroup,
    private val equipments: Ref.ObjectRef<ArrayList<ExerciseEquipment>>
) : (Result<ArrayList<ExerciseEquipment>>) -> Unit {
    override fun invoke(result: Result<ArrayList<ExerciseEquipment>>) {
        result.onSuccess {
            equipments.element = it
        }
        // This runs on failure too, so the group is still left and the holder keeps its earlier
        // list.
        dispatchGroup.leave()
    }
}
