/*
 * Plain JUnit tests, run without Robolectric, of model rules: how filters turn into request
 * parameters, the human and server date formats, the dates that bound an advent calendar and lock
 * its days, DispatchGroup's enter and leave counting, and the parent filter on categories.
 * Calendars and days are built from JSON with dates relative to the current time, so the
 * assertions hold on whatever day the tests run.
 */
package it.ralrotia.android.model

import it.ralrotia.android.core.support.DispatchGroup
import it.ralrotia.android.extension.toDateFromHumanFormat
import it.ralrotia.android.extension.toDateFromServerFormat
import it.ralrotia.android.extension.toHumanDate
import it.ralrotia.android.fromJson
import it.ralrotia.android.model.adventcalendar.AdventCalendar
import it.ralrotia.android.model.adventcalendar.AdventCalendarDay
import it.ralrotia.android.model.exercise.ExerciseCategory
import it.ralrotia.android.model.exercise.ExerciseFilters
import it.ralrotia.android.model.exercise.filtered
import it.ralrotia.android.model.recipe.RecipeCategory
import it.ralrotia.android.model.recipe.RecipeFilters
import it.ralrotia.android.model.recipe.filtered
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class RulesTest {

    private fun daysFromNow(days: Long) = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days))
    /**
     * Server dates are written with a numeric zone offset such as +0100, the form that
     * toDateFromServerFormat accepts below.
     */
    private fun server(date: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ITALIAN).format(date)

    @Test
    fun filterParameters_widenBoundsByOneNeverBelowZero_andSendTheSearch() {
        val recipe = RecipeFilters(search = "pasta").apply {
            calories = Pair(0, 300)
            protein = Pair(10, 20)
        }
        // Each bound widens by one and stops at zero: calories 0 to 300 give gt 0 and lt 301, and
        // protein 10 to 20 give gt 9 and lt 21.
        assertEquals(mapOf("all_text_contains" to "pasta", "calories_gt" to "0", "calories_lt" to "301",
            "protein_gt" to "9", "protein_lt" to "21"), recipe.parameters)

        val exercise = ExerciseFilters().apply { executionTime = Pair(20, 60) }
        assertEquals(mapOf("execution_time_gt" to "19", "execution_time_lt" to "61"), exercise.parameters)
        // Filters with nothing set give an empty map, not keys with empty values.
        assertEquals(emptyMap<String, String>(), ExerciseFilters().parameters)
    }

    @Test
    fun dates_humanAndServerFormats() {
        val date = "24/12/2026".toDateFromHumanFormat()!!
        assertEquals("24/12/2026", date.toHumanDate())
        // A string in year-month-day order does not parse as a human date and gives null.
        assertNull("2026-12-24".toDateFromHumanFormat())
        // The +0100 offset is applied when parsing, so the instant is an hour earlier than 10:00
        // in UTC.
        assertEquals(1766566800000, "2025-12-24T10:00:00+0100".toDateFromServerFormat()!!.time)
        // A Z suffix in place of a numeric offset gives null.
        assertNull("2025-12-24T10:00:00Z".toDateFromServerFormat())
    }

    @Test
    fun adventCalendar_isValidBetweenItsDates_aDayIsLockedUntilItsDate() {
        fun calendar(from: Date?, to: Date?): AdventCalendar =
            fromJson("""{"active_from":${from?.let { "\"${server(it)}\"" }},"active_to":${to?.let { "\"${server(it)}\"" }}}""")
        // A calendar is valid only while now lies between active_from and active_to; a future
        // start, a past end or a missing start each make it invalid.
        assertTrue(calendar(daysFromNow(-1), daysFromNow(1)).isValid)
        assertFalse(calendar(daysFromNow(1), daysFromNow(2)).isValid)
        assertFalse(calendar(daysFromNow(-2), daysFromNow(-1)).isValid)
        assertFalse(calendar(null, daysFromNow(1)).isValid)

        fun day(date: String?): AdventCalendarDay = fromJson("""{"date":${date?.let { "\"$it\"" }}}""")
        // Day dates use the human format, and a day stays locked until its date has come.
        assertFalse(day(daysFromNow(-1).toHumanDate()).isLocked)
        assertTrue(day(daysFromNow(2).toHumanDate()).isLocked)
        // A day with no date stays locked.
        assertTrue(day(null).isLocked)
    }

    @Test
    fun dispatchGroup_notifiesWhenEveryEnterHasLeft() {
        val group = DispatchGroup()
        var notified = 0
        group.enter()
        group.enter()
        // The notify block runs only when every enter has been matched by a leave, so after the
        // first of two leaves the count is still 0.
        group.notify { notified++ }
        group.leave()
        assertEquals(0, notified)
        group.leave()
        assertEquals(1, notified)
    }

    @Test
    fun categories_filteredByParent() {
        // With no argument, filtered keeps the categories that have no parent; with an id, it
        // keeps that id's children. This holds for recipe and exercise categories alike, in either
        // order in the list.
        val recipes: ArrayList<RecipeCategory> = arrayListOf(fromJson("""{"id":"a"}"""), fromJson("""{"id":"b","parent":"a"}"""))
        assertEquals(listOf("a"), recipes.filtered().map { it.id })
        assertEquals(listOf("b"), recipes.filtered("a").map { it.id })
        val exercises: ArrayList<ExerciseCategory> = arrayListOf(fromJson("""{"id":"c","parent":"d"}"""), fromJson("""{"id":"d"}"""))
        assertEquals(listOf("d"), exercises.filtered().map { it.id })
        assertEquals(listOf("c"), exercises.filtered("d").map { it.id })
    }
}
