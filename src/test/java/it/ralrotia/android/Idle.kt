package it.ralrotia.android

import android.os.Looper
import it.ralrotia.server.StubServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.net.URI

/** Runs the main looper, where the app's REST callbacks arrive, until [done] or 10 s have passed. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep gives background threads, such as the server's, time to post their results to
        // the looper.
        if (!done()) Thread.sleep(5)
    }
    // Fails the test when done is still false once the deadline has passed.
    assertTrue("timed out", done())
}

/** Calls [call] and waits on the main looper for the result it completes with. */
fun <T> await(call: ((Result<T>) -> Unit) -> Unit): Result<T> {
    var result: Result<T>? = null
    call { result = it }
    idleUntil { result != null }
    return result!!
}

/** The REST replacement from stubs/, on the port of the app's api_base_url setting. */
fun startStubServer(): StubServer =
    StubServer(URI(CottoApplication.context.getString(R.string.api_base_url)).port).start()
