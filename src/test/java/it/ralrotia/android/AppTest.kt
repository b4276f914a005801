package it.ralrotia.android

import com.squareup.picasso.PicassoProvider
import it.ralrotia.android.model.user.Gender
import it.ralrotia.android.service.UserService
import it.ralrotia.server.StubServer
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric

/**
 * A test of the app's screens: the REST replacement runs, the singletons forget earlier tests,
 * Picasso's provider is set up as a device does before the app starts, and (with [withUser]) the
 * profile of Anna is stored.
 */
abstract class AppTest(private val withUser: Boolean = true) {

    /**
     * JUnit creates one instance per test, so each test gets its own server, which stopServer
     * ends.
     */
    protected var server: StubServer = startStubServer()

    @Before
    fun startApp() {
        resetServices()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // The completion callback is empty, so the result of storing the profile is ignored.
        if (withUser) UserService.createUser("Anna", Gender.Female) {}
    }

    @After
    fun stopServer() = server.stop()
}
