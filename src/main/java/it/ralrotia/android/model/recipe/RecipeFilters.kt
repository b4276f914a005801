/*
 * Holds recipe search criteria and turns them into query parameters: text search and numeric
 * ranges go into the parameters map, while tags and categories are exposed as id lists through
 * filterTags and filterCategories. Unset fields add no parameter.
 */
package it.ralrotia.android.model.recipe

import it.ralrotia.android.model.generic.Tag

import java.io.Serializable

class RecipeFilters (
var search : String? = null,
var tags : ArrayList<Tag>? = null,
var categories : ArrayList<RecipeCategory>? = null,
) : Serializable{

    /**
     * Each range is a pair of bounds, lower first, treated as inclusive.
     */
    var calories : Pair<Int, Int>? = null
    var fat : Pair<Int, Int>? = null
    var protein : Pair<Int, Int>? = null
    var carbohydrate : Pair<Int, Int>? = null
    var sugar : Pair<Int, Int>? = null
    var executionTime : Pair<Int, Int>? = null

    val parameters : Map<String, String> get() {
        val mapToRet = mutableMapOf<String, String>()
        search?.let {
            mapToRet["all_text_contains"] = it
        }
        protein?.let {
            // Bounds are widened by one so the strict gt/lt parameters include the ends: (10, 20)
            // sends protein_gt=9 and protein_lt=21; a lower bound of 0 stays at 0.
            mapToRet["protein_gt"] = maxOf(0, it.first-1).toString()
            mapToRet["protein_lt"] = maxOf(0, it.second+1).toString()
        }
        fat?.let {
            mapToRet["fat_gt"] = maxOf(0, it.first-1).toString()
            mapToRet["fat_lt"] = maxOf(0, it.second+1).toString()
        }
        carbohydrate?.let {
            mapToRet["carbohydrate_gt"] = maxOf(0, it.first-1).toString()
            mapToRet["carbohydrate_lt"] = maxOf(0, it.second+1).toString()
        }
        sugar?.let {
            mapToRet["sugar_gt"] = maxOf(0, it.first-1).toString()
            mapToRet["sugar_lt"] = maxOf(0, it.second+1).toString()
        }
        calories?.let {
            mapToRet["calories_gt"] = maxOf(0, it.first-1).toString()
            mapToRet["calories_lt"] = maxOf(0, it.second+1).toString()
        }
        executionTime?.let {
            mapToRet["execution_time_gt"] = maxOf(0, it.first-1).toString()
            mapToRet["execution_time_lt"] = maxOf(0, it.second+1).toString()
        }

        return mapToRet
    }

    var filterTags : List<String>? = null
    get() = tags?.map { it.id }

    var filterCategories : List<String>? = null
        get() = categories?.map { it.id }
}
