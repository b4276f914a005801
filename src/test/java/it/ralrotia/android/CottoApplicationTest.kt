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

        Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(1, SessionService.sessions)
    }
}
