/*
 * Robolectric tests of UserService and SessionService over the default Realm, which resetServices
 * clears before each test. Each test reads the stored BomberUser or ExerciseDoneList straight from
 * Realm, so the checks cover what is persisted as well as what the services report. createUser
 * with no arguments other than name and gender is the common setup for the favourites and pro
 * tests.
 */
package it.ralrotia.android.service

import io.realm.Realm
import it.ralrotia.android.extension.toHumanDate
import it.ralrotia.android.fromJson
import it.ralrotia.android.model.exercise.Exercise
import it.ralrotia.android.model.recipe.Recipe
import it.ralrotia.android.model.user.BomberUser
import it.ralrotia.android.model.user.ExerciseDoneList
import it.ralrotia.android.model.user.Gender
import it.ralrotia.android.resetServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UserServiceTest {

    private val recipe: Recipe = fromJson("""{"id":"r1"}""")
    private val exercise: Exercise = fromJson("""{"id":"Ex1"}""")

    @Before
    fun setUp() = resetServices()

    /**
     * Returns the first stored BomberUser, or null when none exists.
     */
    private fun stored(): BomberUser? = Realm.getDefaultInstance().where(BomberUser::class.java).findFirst()

    private fun createUser() = UserService.createUser("Anna", Gender.Female) {}

    @Test
    fun createUser_storesNameAndGender_editChangesThemAndCallsBackOnce() {
        // Before any user exists, the service reports itself uninitialized and falls back to the
        // name "Friend".
        assertFalse(UserService.isInitialized())
        assertEquals("Friend", UserService.userName)
        var created = 0
        UserService.createUser("Anna", Gender.Female) { created++ }
        assertEquals(1, created)
        assertEquals("Anna", stored()!!.name)
        assertEquals(Gender.Female, stored()!!.gender)
        assertEquals("Anna", UserService.userName)

        // A second createUser while a user exists edits that user: its own callback runs once and
        // the registered change callback fires once.
        var changes = 0
        UserService.addUserChangeCallback { changes++ }
        var edited = 0
        UserService.createUser("Bea", Gender.Other) { edited++ }
        assertEquals(1, edited)
        assertEquals(1, changes)
        assertEquals("Bea", stored()!!.name)
        assertEquals(Gender.Other, stored()!!.gender)
    }

    @Test
    fun favourites_areAddedOnceAndRemoved() {
        createUser()
        // Adding the same recipe twice stores its id once.
        UserService.add(recipe)
        UserService.add(recipe)
        UserService.add(exercise)
        assertEquals(listOf("r1"), stored()!!.recipes)
        assertEquals(listOf("Ex1"), stored()!!.exercises)
        assertTrue(recipe.isFavorite)
        assertTrue(exercise.isFavorite())

        // Removing an id that is already gone leaves the list empty without failing.
        UserService.remove(recipe)
        UserService.remove(recipe)
        UserService.remove(exercise)
        assertEquals(emptyList<String>(), stored()!!.recipes)
        assertEquals(emptyList<String>(), stored()!!.exercises)
        assertFalse(recipe.isFavorite)
    }

    @Test
    fun exerciseDone_twiceKeepsOneEntryWithTheNewerDate_lookUpIgnoresCase() {
        // An exercise never marked done gives null.
        assertNull(UserService.isExerciseDone("ex1"))
        UserService.setExerciseDone("Ex1")
        val first = UserService.isExerciseDone("ex1")!!
        // The sleep makes the second call's date strictly later than the first.
        Thread.sleep(5)
        // The ids differ only in case, so this call updates the single entry rather than adding a
        // second one.
        UserService.setExerciseDone("EX1")
        val list = Realm.getDefaultInstance().where(ExerciseDoneList::class.java).findFirst()!!
        assertEquals(1, list.exercises.size)
        assertTrue(list.exercises[0].lastDoneDate.after(first))
        // The exercise has id "Ex1", so the case-insensitive lookup finds its done state and date.
        assertTrue(exercise.hasBeenDone)
        assertNotNull(exercise.doneDate)
    }

    @Test
    fun pro_fromTheStoreFlagOrFromAVoucherRedeemedWithinAYear() {
        createUser()
        // becomePro sets the flag on the stored user, and removePro clears it.
        UserService.becomePro {}
        assertTrue(UserService.isPro())
        assertTrue(stored()!!.pro)
        UserService.removePro {}
        assertFalse(UserService.isPro())

        // Redeeming a voucher makes the user pro with the store flag cleared.
        SessionService.redeemVoucher("CODE2024")
        assertTrue(UserService.isPro())

        // The voucher date is rewritten to 366 days ago in the human format; evaluating it again
        // ends pro, because the voucher is more than a year old.
        SessionService.saveSharedPreferences("voucher.date", Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(366)).toHumanDate())
        SessionService.evaluateValidRedeemCode()
        assertFalse(UserService.isPro())
    }
}
