/*
 * Keeps four mutable lists of exercise difficulties, focus areas, objectives and equipment in one
 * process-wide object, so every reader and writer shares the same state.
 */
package it.ralrotia.android.service

import it.ralrotia.android.model.exercise.ExerciseDifficulty
import it.ralrotia.android.model.exercise.ExerciseEquipment
import it.ralrotia.android.model.exercise.ExerciseFocus
import it.ralrotia.android.model.exercise.ExerciseObjective

object ExerciseFiltersService {

    var difficulties = arrayListOf<ExerciseDifficulty>()
    var focus = arrayListOf<ExerciseFocus>()
    var objectives = arrayListOf<ExerciseObjective>()
    var equipments = arrayListOf<ExerciseEquipment>()

}
