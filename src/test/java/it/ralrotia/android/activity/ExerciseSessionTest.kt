/*
 * Drives the exercise screens under Robolectric: the detail screen of one exercise, the session
 * screen that counts down, plays a video and ends, and the video screen itself. Each test fetches
 * the burpees exercise through APIService, hands it to an activity in an Intent extra and reads
 * the outcome through the view binding. The session tests track a four-state screen (Before,
 * Current, Cancel, After) by which state's button is visible. They move it between states with
 * clicks, back presses, an advance of the looper clock and a faked video result. The video test
 * reaches into the player view by reflection and plays the web page's part itself.
 */
package it.ralrotia.android.activity

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import io.realm.Realm
import it.ralrotia.android.activity.exercise.ExerciseActivity
import it.ralrotia.android.activity.exercise.ExerciseDetailActivity
import it.ralrotia.android.await
import it.ralrotia.android.bindingOf
import it.ralrotia.android.daysFromNow
import it.ralrotia.android.databinding.ActivityExerciseBinding
import it.ralrotia.android.databinding.ActivityExerciseDetailBinding
import it.ralrotia.android.databinding.ActivityVideoBinding
import it.ralrotia.android.model.exercise.Exercise
import it.ralrotia.android.model.user.ExerciseDone
import it.ralrotia.android.model.user.ExerciseDoneList
import it.ralrotia.android.resetServices
import it.ralrotia.android.service.RemoteConfigService
import it.ralrotia.android.service.UserService
import it.ralrotia.android.service.api.APIService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import it.ralrotia.android.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ExerciseSessionTest : AppTest() {

    /**
     * The screens show a motivation inside double quotes, so each expected text gets them too. A
     * screen passes when its text is any one of the four.
     */
    private val motivations = listOf("Every workout counts!", "You are stronger than you think.",
        "Great job, see you tomorrow!", "One more step towards your goal.").map { "\"$it\"" }

    /**
     * Loads the exercise through the app's own APIService call and waits for its callback. A
     * failed call throws from getOrThrow and a null exercise fails on !!, so a test stops before
     * any screen is built.
     */
    private fun burpees(): Exercise {
        return await<Exercise?> { APIService.getExercise("e-burpees", it) }.getOrThrow()!!
    }

    private fun detail(): Pair<ExerciseDetailActivity, ActivityExerciseDetailBinding> {
        // setup() takes the activity through create, start and resume, so the screen has bound the
        // exercise before the binding is read.
        val activity = Robolectric.buildActivity(ExerciseDetailActivity::class.java,
            Intent().putExtra("INTENT_EXTRA_CONTENT_CELL_KEY", burpees())).setup().get()
        return activity to bindingOf(activity)
    }

    @Test
    fun detail_showsTheWorkout_favouriteToggles_startOpensTheSession() {
        val (activity, view) = detail()
        assertEquals("3 rounds", view.exerciseWorkoutContent.text.toString())
        assertEquals("15 min", view.timeLabel.text.toString())
        assertEquals("None", view.equipmentContent.text.toString())
        assertEquals("Legs", view.focusLabel.text.toString())
        assertEquals("180 kcal", view.caloriesLabel.text.toString())
        assertTrue(view.txtMotivation.text.toString() in motivations)
        // Nothing has been marked done yet in this test, so the done title stays hidden.
        assertFalse(view.exerciseDoneTitle.isShown)
        assertTrue(view.txtMotivation.isShown && view.equipmentTitle.isShown && view.txtBack.isShown)
        // The sponsor image opens its link as an outside intent, which the test reads from the
        // activity's queue of started intents.
        view.exerciseSponsorImage.performClick()
        assertEquals(Uri.parse("https://shop.example.com/pasta"), shadowOf(activity).nextStartedActivity.data)

        // Each tap flips the favourite, so two taps leave the user's exercise list as it began.
        view.imgToggleFavorite.performClick()
        assertTrue(UserService.user!!.exercises.contains("e-burpees"))
        view.imgToggleFavorite.performClick()
        assertFalse(UserService.user!!.exercises.contains("e-burpees"))

        view.playVideoButton.performClick()
        assertEquals(ExerciseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The motivations come from remote config as a JSON array, and an empty array leaves
        // nothing to pick. Only the detail() built after this change reads the new value.
        RemoteConfigService.remoteConfigValues[RemoteConfigService.Configs.MOTIVATION_BEFORE_EXERCISE.key] = "[]"
        assertFalse("an empty list of motivations shows none", detail().second.txtMotivation.isShown)
    }

    @Test
    fun detail_doneTodayYesterdayOrOnADate() {
        // Each pair is a day offset and the title it should produce. One day back reads as
        // yesterday, and five days back reads as a full date in the device's locale.
        val days = listOf(-1 to "Done yesterday", -5 to "Done on " + SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(daysFromNow(-5)))
        days.forEach { (day, message) ->
            resetServices()
            Realm.getDefaultInstance().executeTransaction { realm ->
                realm.copyToRealmOrUpdate(ExerciseDoneList().apply { exercises.add(ExerciseDone("e-burpees", daysFromNow(day))) })
            }
            val done = detail().second.exerciseDoneTitle
            assertEquals(message, done.text.toString())
            assertTrue(done.isShown)
        }
        // Marking the exercise done through the service stores today, the third case besides
        // yesterday and an older day.
        UserService.setExerciseDone("e-burpees")
        assertEquals("Done today", detail().second.exerciseDoneTitle.text.toString())
    }

    private fun session(): Pair<ExerciseActivity, ActivityExerciseBinding> {
        val activity = Robolectric.buildActivity(ExerciseActivity::class.java,
            Intent().putExtra("INTENT_EXTRA_EXERCISE_KEY", burpees())).setup().get()
        return activity to bindingOf(activity)
    }

    /** Which state's buttons a user sees: Before, Current, Cancel, After. */
    private fun shown(view: ActivityExerciseBinding) =
        listOf(view.btnBeforeSkip, view.playVideoButton, view.cancelButtonStop, view.afterButtonContinue).map { it.isShown }

    /**
     * Checks that the next screen started for a result is the video player with the exercise's
     * video id. It returns that request so a test can answer it later.
     */
    private fun videoRequest(activity: Activity) = shadowOf(activity).nextStartedActivityForResult.also {
        assertEquals(VideoActivity::class.java.name, it.intent.component!!.className)
        assertEquals("M7lc1UVf-VE", it.intent.getStringExtra("INTENT_EXTRA_VIDEO_ID_KEY"))
    }

    @Test
    fun session_countdownVideoStopOrContinue_theEndMarksItDone() {
        val (activity, view) = session()
        // A new session starts in Before, with a countdown from 3.
        assertEquals(listOf(true, false, false, false), shown(view))
        assertEquals("3", view.beforeCounter.text.toString())
        // Advancing the main looper clock by four seconds runs the countdown past zero, which
        // moves the screen to Current and starts the video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(listOf(false, true, false, false), shown(view))
        val video = videoRequest(activity)

        // Back during the video opens the Cancel state instead of leaving the screen. Continue
        // returns to Current and starts the video again, as the second request shows.
        activity.onBackPressed()
        assertEquals(listOf(false, false, true, false), shown(view))
        view.cancelButtonContinue.performClick()
        assertEquals(listOf(false, true, false, false), shown(view))
        videoRequest(activity)

        // The result reports the video watched to its end, 30 of 30 seconds. That moves the screen
        // to After, greets the user by name and marks the exercise done.
        shadowOf(activity).receiveResult(video.intent, Activity.RESULT_OK, Intent()
            .putExtra("INTENT_EXTRA_VIDEO_DURATION_KEY", 30).putExtra("INTENT_EXTRA_VIDEO_CURRENT_KEY", 30))
        assertEquals(listOf(false, false, false, true), shown(view))
        assertEquals("Well done Anna!", view.afterTitle.text.toString())
        assertTrue(view.afterMotivation.text.toString() in motivations)
        assertNotNull(UserService.isExerciseDone("e-burpees"))
    }

    @Test
    fun session_skipThenStop() {
        val (activity, view) = session()
        // Skip jumps over the countdown without waiting for the clock.
        view.btnBeforeSkip.performClick()
        assertEquals(listOf(false, true, false, false), shown(view))
        // Closing the video asks to cancel, and Stop in that state finishes the activity.
        view.videoCloseButton.performClick()
        assertEquals(listOf(false, false, true, false), shown(view))
        view.cancelButtonStop.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun video_startsAtTheGivenSecond_returnsPositionAndDuration_noChromecastWhenOff() {
        // The player is asked to start at second 10 of the video.
        val controller = Robolectric.buildActivity(VideoActivity::class.java, Intent()
            .putExtra("INTENT_EXTRA_VIDEO_ID_KEY", "M7lc1UVf-VE").putExtra("INTENT_EXTRA_VIDEO_CURRENT_KEY", 10)).setup()
        val view = bindingOf<ActivityVideoBinding>(controller.get())
        // The cast route button starts hidden.
        assertEquals(View.GONE, view.mediaRouteButton.visibility)

        // The player loads once the platform reports a connection.
        val connectivity = controller.get().getSystemService(ConnectivityManager::class.java)
        // Every network callback the screen registered is told that a network is up. It gets the
        // shadow's active network, or a new one if there is none.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)) }
        shadowOf(Looper.getMainLooper()).idle()
        // The player view keeps its inner view in a private field, and the web view sits behind a
        // method reached by its exact name.
        val player = view.youtubePlayerView.javaClass.getDeclaredField("legacyTubePlayerView").apply { isAccessible = true }.get(view.youtubePlayerView)
        val web = player.javaClass.getMethod("getWebViewYouTubePlayer\$core_release").invoke(player) as WebView
        // The page's JavaScript doesn't run here: the test answers for the player through its bridge.
        val bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge")!!
        // Calls the first public bridge method with this name, passing string arguments as the
        // page would. It relies on that name not being overloaded.
        fun call(name: String, vararg args: String) =
            bridge.javaClass.methods.first { it.name == name }.invoke(bridge, *args)
        // The two ready signals let the player send its load command to the page.
        call("sendYouTubeIFrameAPIReady")
        call("sendReady")
        shadowOf(Looper.getMainLooper()).idle()
        // The start second 10 from the intent reaches the page as 10.0 in the loadVideo call. If
        // the check fails, its message shows the loaded URL.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.endsWith("loadVideo('M7lc1UVf-VE',10.0)"))
        assertFalse(view.videoErrorTextView.isShown)
        // The page reports a 125-second video at second 50. Idling lets the screen take in both
        // values before back is pressed.
        call("sendVideoDuration", "125")
        call("sendVideoCurrentTime", "50")
        shadowOf(Looper.getMainLooper()).idle()

        // Leaving with back sets RESULT_OK and returns the duration and position as extras, the
        // two values a caller reads.
        controller.get().onBackPressed()
        val result = shadowOf(controller.get()).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        assertEquals(125 to 50, result.getIntExtra("INTENT_EXTRA_VIDEO_DURATION_KEY", -1) to result.getIntExtra("INTENT_EXTRA_VIDEO_CURRENT_KEY", -1))
    }
}
