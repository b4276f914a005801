/*
 * Copies four filter lists out of shared mutable holders into ExerciseFiltersService, then runs
 * the completion callback. Each holder's element is read only when the action is invoked, so lists
 * written into the holders beforehand, for example by the Filter*Handler classes, are the ones
 * applied.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.model.exercise.ExerciseDifficulty
import it.ralrotia.android.model.exercise.ExerciseEquipment
import it.ralrotia.android.model.exercise.ExerciseFocus
import it.ralrotia.android.model.exercise.ExerciseObjective
import it.ralrotia.android.service.ExerciseFiltersService
import kotlin.jvm.internal.Ref

class ApplyFiltersAction(
    private val difficulties: Ref.ObjectRef<ArrayList<ExerciseDifficulty>>,
    private val equipments: Ref.ObjectRef<ArrayList<ExerciseEquipment>>,
    private val focus: Ref.ObjectRef<ArrayList<ExerciseFocus>>,
    private val objectives: Ref.ObjectRef<ArrayList<ExerciseObjective>>,
    private val completion: () -> Unit
) : () -> Unit {
    /**
     * All four service properties are assigned before completion runs, so the callback already
     * sees the new filters.
     */
    override fun invoke() {
        ExerciseFiltersService.difficulties = difficulties.element
        ExerciseFiltersService.equipments = equipments.element
        ExerciseFiltersService.focus = focus.element
        ExerciseFiltersService.objectives = objectives.element
        completion()
    }
}
