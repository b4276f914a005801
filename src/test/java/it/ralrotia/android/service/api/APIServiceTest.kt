/*
 * Robolectric tests of APIService against a stub server that each test instance starts and each
 * test stops. Every call takes a callback, and await turns it into a Result, so the tests read
 * values with getOrThrow or compare the error message with an APIError. Some tests put a JSON null
 * into server.data for one endpoint, so that the endpoint answers without data, then check which
 * APIError comes out.
 */
package it.ralrotia.android.service.api

import com.google.gson.JsonNull
import it.ralrotia.android.await
import it.ralrotia.android.idleUntil
import it.ralrotia.android.model.adventcalendar.AdventCalendar
import it.ralrotia.android.model.exercise.Exercise
import it.ralrotia.android.model.exercise.ExerciseFilters
import it.ralrotia.android.model.generic.HomeContent
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import it.ralrotia.android.model.recipe.Recipe
import it.ralrotia.android.model.recipe.RecipeFilters
import it.ralrotia.android.model.voucher.Voucher
import it.ralrotia.android.service.ExerciseFiltersService
import it.ralrotia.android.startStubServer
import it.ralrotia.android.fromJson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class APIServiceTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    private val server = startStubServer()

    @After
    fun tearDown() = server.stop()

    /**
     * Maps content cells to their ids so that lists can be compared as strings.
     */
    private fun ids(list: List<ContentCellRepresentable>) = list.map { it.id }

    @Test
    fun mixedContents_recipesExercisesAndCalendar_oneFailingRequestFailsTheWhole() {
        val quick = ExerciseFilters(tags = arrayListOf(fromJson("""{"id":"t-quick"}""")))
        // The recipe and exercise filters share the t-quick tag, so both kinds of content come
        // back, along with the calendar.
        val (contents, calendar) = await<Pair<ArrayList<ContentCellRepresentable>, AdventCalendar?>> {
            APIService.getMixedContents(null, quick, RecipeFilters(tags = quick.tags), it)
        }.getOrThrow()
        // Compared as a set because the order of the mixed contents is not asserted.
        assertEquals(setOf("r-carbonara", "r-pesto", "e-burpees"), ids(contents).toSet())
        assertEquals("advent-2026", calendar!!.id)

        // With the calendar entry set to null, one of the combined requests fails, and the whole
        // call then fails with Unknown instead of returning partial contents.
        server.data.add("advent-calendar", JsonNull.INSTANCE)
        val failed = await<Pair<ArrayList<ContentCellRepresentable>, AdventCalendar?>> {
            APIService.getMixedContents(null, quick, RecipeFilters(tags = quick.tags), it)
        }
        assertEquals(APIError.Unknown.errorMessage, failed.exceptionOrNull()!!.message)
    }

    @Test
    fun homeContents_oneSectionPerTagWithContent_heaviestFirst() {
        val sections = await<ArrayList<HomeContent>> { APIService.getHomeContents(it) }.getOrThrow()
        // There is one section per tag that has content, and t-healthy, whose section holds the
        // three ids below, comes before t-quick.
        assertEquals(listOf("t-healthy", "t-quick"), sections.map { it.tag.id })
        assertEquals(setOf("r-minestrone", "r-pesto", "e-core"), ids(sections[0].contents).toSet())
    }

    @Test
    fun recipesAndExercises_filteredAndPaged_oneById_unknownIdFails() {
        val desserts = RecipeFilters(categories = arrayListOf(fromJson("""{"id":"rc-desserts"}"""))).apply { calories = Pair(300, 400) }
        // Three desserts come back from the 300 to 400 calorie range, matching the page size of 3.
        val page = await<ArrayList<Recipe>> { APIService.getRecipes(3, 2, desserts, it) }.getOrThrow()
        assertEquals(listOf("r-dessert-12", "r-dessert-13", "r-dessert-14"), ids(page))
        // The search ignores case: "TROFIE" finds r-pesto.
        val search = await<ArrayList<Recipe>> { APIService.getRecipes(40, 0, RecipeFilters(search = "TROFIE"), it) }.getOrThrow()
        assertEquals(listOf("r-pesto"), ids(search))

        val exerciseFilters = ExerciseFilters().apply {
            focuses = arrayListOf(fromJson("""{"id":"f-abs"}"""))
            executionTime = Pair(0, 20)
        }
        val exercises = await<ArrayList<Exercise>> { APIService.getExercises(40, 0, exerciseFilters, it) }.getOrThrow()
        // Focus and execution time together keep e-burpees and the stretches numbered 1, 4, 7, 10
        // and 13, in that order.
        assertEquals(listOf("e-burpees", "e-stretch-1", "e-stretch-4", "e-stretch-7", "e-stretch-10", "e-stretch-13"), ids(exercises))

        // A recipe fetched by id carries its ingredient list and sponsor.
        val recipe = await<Recipe?> { APIService.getRecipe("r-carbonara", it) }.getOrThrow()!!
        assertEquals(3, recipe.ingredients.size)
        assertEquals("Pastificio Rossi", recipe.sponsor!!.name)
        val exercise = await<Exercise?> { APIService.getExercise("e-core", it) }.getOrThrow()!!
        assertTrue(exercise.premium)
        // An unknown id fails with InternalError rather than returning null.
        val unknown = await<Exercise?> { APIService.getExercise("nope", it) }
        assertEquals(APIError.InternalError.errorMessage, unknown.exceptionOrNull()!!.message)
    }

    @Test
    fun categories_heaviestFirst() {
        val recipes = await { APIService.getRecipeCategories(it) }.getOrThrow()
        // The order is asserted exactly, with top-level and child categories together in one list.
        assertEquals(listOf("rc-desserts", "rc-first", "rc-pasta", "rc-soup"), recipes.map { it.id })
        val exercises = await { APIService.getExerciseCategories(it) }.getOrThrow()
        assertEquals(listOf("ec-cardio", "ec-hiit", "ec-body", "ec-stretch"), exercises.map { it.id })
    }

    @Test
    fun exerciseFilters_fillExerciseFiltersService() {
        var done = false
        // The results go into ExerciseFiltersService rather than to the callback, so the test
        // waits for the callback and then reads the service.
        APIService.getExerciseFilters { done = true }
        idleUntil { done }
        assertEquals(listOf("d-easy", "d-medium", "d-hard"), ExerciseFiltersService.difficulties.map { it.id })
        assertEquals(3, ExerciseFiltersService.equipments.size)
        assertEquals(3, ExerciseFiltersService.focus.size)
        assertEquals(listOf("o-tone", "o-burn", "o-relax"), ExerciseFiltersService.objectives.map { it.id })
    }

    @Test
    fun vouchers_validExpiredUsedUnknown_andUseMarksUsed() {
        fun verify(code: String) = await<Voucher.Verify> { APIService.voucherVerify(code, it) }.getOrThrow()
        // WELCOME2026 verifies with no flag set, and each of the other codes sets exactly the flag
        // it is checked for.
        val valid = verify("WELCOME2026")
        assertFalse(valid.error || valid.expired || valid.used)
        assertTrue(verify("SPRING2020").expired)
        assertTrue(verify("FRIEND2026").used)
        assertTrue(verify("NOSUCHCODE").error)

        // Using a code marks it used on the server, so a second verify reports used and a second
        // use reports an error.
        val use = await<Voucher.Use> { APIService.voucherUse("WELCOME2026", it) }.getOrThrow()
        assertFalse(use.error)
        assertTrue(verify("WELCOME2026").used)
        assertTrue(await<Voucher.Use> { APIService.voucherUse("WELCOME2026", it) }.getOrThrow().error)
    }

    @Test
    fun errors_statusGivesInternalError_bodyWithoutDataGivesUnknown() {
        // A page size of -1 makes the server answer with an error status, which maps to
        // InternalError.
        val status = await<ArrayList<Recipe>> { APIService.getRecipes(-1, null, null, it) }
        assertEquals(APIError.InternalError.errorMessage, status.exceptionOrNull()!!.message)
        // A null home entry gives a body without data, which maps to Unknown.
        server.data.add("home", JsonNull.INSTANCE)
        val noData = await<ArrayList<HomeContent>> { APIService.getHomeContents(it) }
        assertEquals(APIError.Unknown.errorMessage, noData.exceptionOrNull()!!.message)
    }
}
