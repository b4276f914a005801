/*
 * Checks what the application's start leaves behind: the default Realm configuration, a launch
 * count of 1 in SessionService and in both analytics user properties, and one session once an
 * activity starts. The second test writes a version-0 database file and expects opening the
 * default Realm to migrate it to version 2. The migrated file must give ExerciseDone an indexed
 * exerciseId primary key.
 */
package it.ralrotia.android

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import com.amplitude.api.Amplitude
import io.realm.Realm
import it.ralrotia.android.migration.CottoMigration
import it.ralrotia.android.service.SessionService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CottoApplicationTest {

    @Before
    fun setUp() = resetServices()

    @Test
    fun onCreate_configuresRealmCountsTheLaunchAndSetsUpAnalytics() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app, CottoApplication.applicationContext())

        val configuration = Realm.getDefaultConfiguration()!!
        assertEquals(2L, configuration.schemaVersion)
        assertTrue(configuration.migration is CottoMigration)

        assertEquals(1, SessionService.launches)
        assertEquals("1", CottoApplication.firebaseAnalytics.userProperties["launches"])
        assertEquals("1", Amplitude.getInstance().userProperties["launches"])

        // Launches were already 1 from the application's creation. Starting an activity is
        // expected to move sessions from 0 to 1.
        Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(1, SessionService.sessions)
    }

    @Test
    fun anOlderDatabaseIsMigratedByCottoMigration() {
        val file = java.io.File(CottoApplication.context.filesDir, "default.realm")
        file.writeText("""{"version":0,"schema":{},"objects":{}}""")
        // Forget the store the start opened, so the next instance reads the older file.
        (Realm::class.java.getDeclaredField("stores").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // With the cached stores cleared, this opens the file written above, so the migration runs
        // on it.
        Realm.getDefaultInstance()
        val migrated = com.google.gson.JsonParser.parseString(file.readText()).asJsonObject
        assertEquals(2, migrated["version"].asInt)
        val done = migrated.getAsJsonObject("schema").getAsJsonObject("ExerciseDone")
        assertEquals("exerciseId", done["primaryKey"].asString)
        assertTrue(done.getAsJsonArray("indexed").any { it.asString == "exerciseId" })
        assertTrue(migrated.getAsJsonObject("schema").getAsJsonObject("ExerciseDoneList").getAsJsonObject("fields").has("exercises"))
    }
}
