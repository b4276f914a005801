package it.ralrotia.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.picasso.PicassoProvider
import it.ralrotia.android.model.user.Gender
import it.ralrotia.android.service.UserService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app with Robolectric as its host, as README says: the REST replacement from stubs/,
 * then the launcher activity (and the screen it opens on a first run). Prints the texts of the
 * first screen and saves a screenshot. With -Dcotto.user=NAME a profile is stored first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val server = startStubServer()
        // The host's part: a device runs the content providers before the app starts.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        resetServices()
        // The property supplies only a name, so the gender is fixed as Other.
        System.getProperty("cotto.user")?.let { UserService.createUser(it, Gender.Other) {} }

        var activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // On a first run the launcher starts the onboarding, and that screen is opened instead.
        shadowOf(activity).nextStartedActivity?.let { intent ->
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        }
        idleUntil { true }
        Thread.sleep(500)
        idleUntil { true }

        val decor = activity.window.decorView
        val texts = ArrayList<String>()
        fun collect(view: View) {
            // Hidden views are skipped together with their children, so only text on screen is
            // printed.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(decor)
        println("${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}")

        // createBitmap rejects a width or height of zero, so the window must already be laid out.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The screenshot.path property replaces the default target/shot.png, which is relative to
        // the working directory.
        val out = File(System.getProperty("screenshot.path", "target/shot.png"))
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath}")
        server.stop()
        // An empty screen fails the run, but only after the screenshot has been saved.
        assertTrue(texts.isNotEmpty())
    }
}
