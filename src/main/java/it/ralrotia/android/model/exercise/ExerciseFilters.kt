/*
 * Holds an exercise filter selection. Each filter property turns its chosen list into a list of
 * ids. parameters builds a query map from only the execution time range and the search text.
 */
package it.ralrotia.android.model.exercise

import it.ralrotia.android.model.generic.Tag

import java.io.Serializable

class ExerciseFilters(
          var search: String? = null,
          var tags: ArrayList<Tag>? = null,
          var categories: ArrayList<ExerciseCategory>? = null) : Serializable {
  var equipments: ArrayList<ExerciseEquipment>? = null
  var difficulties: ArrayList<ExerciseDifficulty>? = null
  var focuses: ArrayList<ExerciseFocus>? = null
  var objectives: ArrayList<ExerciseObjective>? = null
  var executionTime: Pair<Int, Int>? = null
  var energyConsumption: Pair<Int, Int>? = null

  /**
   * Each of these getters rebuilds its list from the source list on every read and never returns
   * the backing field, so an assigned value is never read back. A null source list gives null.
   */
  var filterCategories: List<String>? = null
    get() = categories?.map { it.id }

  var filterDifficulties: List<String>? = null
    get() = difficulties?.map { it.id }

  var filterFocuses: List<String>? = null
    get() = focuses?.map { it.id }

  var filterObjectives: List<String>? = null
    get() = objectives?.map { it.id }

  var filteredEquipments: List<String>? = null
    get() = equipments?.map { it.id }

  var filterTags: List<String>? = null
    get() = tags?.map { it.id }

  val parameters: Map<String, String>
    get() {
      val map = mutableMapOf<String, String>()
      executionTime?.let {
        // Both bounds widen by one so that strict gt/lt checks keep the endpoints. For example,
        // (5, 10) gives 4 and 11, and a lower end of 0 gives 0, not -1.
        map["execution_time_gt"] = (it.first - 1).coerceAtLeast(0).toString()
        map["execution_time_lt"] = (it.second + 1).coerceAtLeast(0).toString()
      }
      search?.let {
        map["all_text_contains"] = it
      }

      return map
    }
}
