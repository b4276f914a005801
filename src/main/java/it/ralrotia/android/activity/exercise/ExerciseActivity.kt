/*
 * Runs one exercise as four screens in turn: a countdown, a current screen that launches the video
 * player and shows the time left, a "don't stop" confirmation and a completion screen. Every
 * change goes through setupState, which records the state, hides all four panels, logs screen
 * analytics (except for Current) and calls the function for that state, which shows its panel and
 * wires its buttons. Three second counters hold the video position; the player result, the back
 * and forward buttons and playVideo read or write them. The After screen marks the exercise done
 * through UserService.
 */
package it.ralrotia.android.activity.exercise

import it.ralrotia.android.util.ResourceUtility
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import it.ralrotia.android.R
import it.ralrotia.android.activity.VideoActivity
import it.ralrotia.android.core.Constants
import it.ralrotia.android.core.support.Events
import it.ralrotia.android.core.support.ViewName
import it.ralrotia.android.databinding.ActivityExerciseBinding
import it.ralrotia.android.model.exercise.Exercise
import it.ralrotia.android.model.interfaces.placeHolderColor
import it.ralrotia.android.service.AnalyticsLogger
import it.ralrotia.android.service.RemoteConfigService
import it.ralrotia.android.service.UserService
import it.ralrotia.android.service.setScreenAnalytics

class ExerciseActivity : AppCompatActivity() {
    private var exercise: Exercise? = null
    private lateinit var viewBinding: ActivityExerciseBinding
    /**
     * Only setupState writes this, and onBackPressed branches on it, so it always names the
     * visible panel.
     */
    private var state = ExerciseState.Before
    /**
     * Each writer recomputes remaining as duration minus current, and setProgressBar draws from
     * all three.
     */
    private var videoDurationSeconds: Int = 0
    private var videoCurrentSeconds: Int = 0
    private var videoRemainingSeconds: Int = 0
    private val videoStepSeconds: Int = 10
    /**
     * Random backgrounds for the countdown, and for the cancel cover when no exercise was passed.
     */
    private var listImages = arrayListOf(
        R.drawable.image1,
        R.drawable.image2,
        R.drawable.image3
    )
    enum class ExerciseState {
        Before,
        Current,
        Cancel,
        After
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityExerciseBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        supportActionBar?.hide()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // The exercise must be loaded before the flow starts, because the countdown leads straight
        // into current(), which reads it.
        loadData()
        setupState(ExerciseState.Before)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The same request code is passed to startActivityForResult in playVideo. Results
        // without RESULT_OK leave the stored position unchanged.
        if (requestCode == Constants.INTENT_RESULT_VIDEO_DURATION && resultCode == RESULT_OK) {
            // A missing extras bundle gives 0 through the elvis operator, and a missing key gives
            // getInt's default of 0.
            videoDurationSeconds = data?.extras?.getInt(Constants.INTENT_EXTRA_VIDEO_DURATION) ?: 0
            videoCurrentSeconds = data?.extras?.getInt(Constants.INTENT_EXTRA_VIDEO_CURRENT) ?: 0
            videoRemainingSeconds = videoDurationSeconds - videoCurrentSeconds
            // With duration 300 and current 300, remaining is 0 and the completion screen opens. A
            // duration of 0 means no usable result, so the screen stays on Current.
            if (videoRemainingSeconds <= 0 && videoDurationSeconds > 0) {
                videoRemainingSeconds = 0
                setProgressBar()
                setupState(ExerciseState.After)
            }
            setProgressBar()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A countdown still running would switch the state of this finished screen.
        beforeTimer?.cancel()
    }

    /**
     * There is no call to super, so back never closes the screen before After. In Before it does
     * nothing; in Current and Cancel it switches between the two.
     */
    override fun onBackPressed() {
        when (this.state) {
            ExerciseState.Current -> {
                this.setupState(ExerciseState.Cancel)
            }
            ExerciseState.Cancel -> {
                this.setupState(ExerciseState.Current)
            }
            ExerciseState.After -> {
                this.finish()
            }
            else -> {}
        }
    }

    private fun loadData() {
        // The result is null when the extra is absent or not an Exercise, and the later screens
        // check for that.
        exercise = intent.extras?.get(Constants.INTENT_EXTRA_EXERCISE) as? Exercise
    }

    /**
     * All panels are hidden first, so only the one shown by the state function stays visible.
     */
    private fun setupState(state: ExerciseState) {
        this.state = state
        viewBinding.viewBefore.visibility = View.GONE
        viewBinding.viewCurrent.visibility = View.GONE
        viewBinding.viewCancel.visibility = View.GONE
        viewBinding.viewAfter.visibility = View.GONE
        when(this.state) {
            ExerciseState.Before -> {
                setScreenAnalytics(ViewName.ExerciseDetailsVideoPlayer)
                before()
            }
            ExerciseState.Current -> {
                current()
            }
            ExerciseState.Cancel -> {
                setScreenAnalytics(ViewName.ExerciseDetailsVideoDontStopNow)
                cancel()
            }
            ExerciseState.After -> {
                setScreenAnalytics(ViewName.ExerciseDetailsVideoEnd)
                after()
            }
        }
    }

    //region Before state
    var counter = 3
    /**
     * Kept so that onDestroy can cancel a countdown still running.
     */
    private var beforeTimer: CountDownTimer? = null
    val oneSecondInMillis : Long = 1000
    private fun before() {
        viewBinding.viewBefore.visibility = View.VISIBLE
        viewBinding.beforeBackgroundImage.setImageResource(listImages.random())

        setBeforeCounter()
        // With counter at 3 this runs 3000 ms and ticks every 1000 ms. Each tick shows the value
        // and then decrements it, so the label counts down until onFinish moves to Current.
        val timer = object: CountDownTimer(counter * oneSecondInMillis, oneSecondInMillis) {
            override fun onTick(millisUntilFinished: Long) {
                setBeforeCounter()
                counter--
            }

            override fun onFinish() {
                finishBefore()
            }
        }
        timer.start()
        beforeTimer = timer
        // Cancelling first stops onFinish from calling setupState a second time after the skip.
        viewBinding.btnBeforeSkip.setOnClickListener {
            timer.cancel()
            finishBefore()
        }
    }

    fun setBeforeCounter() {
        viewBinding.beforeCounter.text = counter.toString()
    }

    fun finishBefore() {
        setupState(ExerciseState.Current)
    }
    //endregion Before state

    //region Current state
    private fun current() {
        viewBinding.viewCurrent.visibility = View.VISIBLE
        // Without an exercise the panel is shown but nothing is filled in or wired, and no video
        // starts.
        val exercise: Exercise = this.exercise ?: return
        viewBinding.exerciseNameLabel.text = exercise.name
        val coverURL = exercise.coverURL
        if (coverURL == null) {
            viewBinding.coverImageView.setBackgroundColor(ResourceUtility.getColor(exercise.contentType.placeHolderColor()))
        } else {
            Picasso.get().load(coverURL).into(viewBinding.coverImageView)
        }

        // playVideo also returns when the video list is empty, so hiding the button only changes
        // what is displayed.
        viewBinding.playVideoButton.visibility = if (exercise.hasVideo) View.VISIBLE else View.GONE
        viewBinding.playVideoButton.setOnClickListener {
            playVideo(exercise)
        }

        viewBinding.backVideoButton.setOnClickListener {
            // Steps back 10 seconds, clamped at 0: current 25 becomes 15, current 7 becomes 0.
            videoCurrentSeconds = if (videoCurrentSeconds - videoStepSeconds > 0) videoCurrentSeconds - videoStepSeconds else 0
            videoRemainingSeconds = videoDurationSeconds - videoCurrentSeconds
            setProgressBar()
        }

        viewBinding.fwdVideoButton.setOnClickListener {
            // Steps forward, clamped at the duration: with duration 120 and current 115 the result
            // is 120 and remaining 0. Reaching 0 here does not open the completion screen; only
            // the player result does that.
            videoCurrentSeconds = if (videoCurrentSeconds + videoStepSeconds > videoDurationSeconds) videoDurationSeconds else videoCurrentSeconds + videoStepSeconds
            videoRemainingSeconds = videoDurationSeconds - videoCurrentSeconds
            setProgressBar()
        }

        viewBinding.videoCloseButton.setOnClickListener {
            setupState(ExerciseState.Cancel)
        }

        setProgressBar()
        // Entering Current always launches the player, including when the user returns from the
        // cancel screen.
        playVideo(exercise)
    }
    private fun setProgressBar() {
        // Remaining 125 gives minutes "02" and seconds "05", shown as "- 02:05".
        val minutes = (videoRemainingSeconds / 60).toString().padStart(2, '0')
        val seconds = (videoRemainingSeconds % 60).toString().padStart(2, '0')
        viewBinding.videoProgressBar.max = videoDurationSeconds
        viewBinding.videoProgressBar.progress = videoCurrentSeconds
        viewBinding.videoProgressBarTime.text = "- $minutes:$seconds"
    }
    private fun playVideo(exercise: Exercise) {
        val video = exercise.videos.firstOrNull() ?: return

        AnalyticsLogger.log(Events.PlayVideo, ViewName.ExerciseDetails)

        val intent = Intent(this, VideoActivity::class.java).apply {
            putExtra(Constants.INTENT_EXTRA_VIDEO_ID, video.video)
            // Remaining is 0 both before any player result and after a finished video, so playback
            // restarts from the beginning in those cases.
            val currentSeconds = if (videoRemainingSeconds == 0) 0 else videoCurrentSeconds
            putExtra(Constants.INTENT_EXTRA_VIDEO_CURRENT, currentSeconds)
        }
        startActivityForResult(intent, Constants.INTENT_RESULT_VIDEO_DURATION)
    }
    //endregion Current state

    //region Cancel state
    private fun cancel() {
        viewBinding.viewCancel.visibility = View.VISIBLE

        val exercise: Exercise? = this.exercise
        if (exercise != null) {
            val coverURL = exercise.coverURL
            if (coverURL == null) {
                viewBinding.cancelCoverImage.setBackgroundColor(ResourceUtility.getColor(exercise.contentType.placeHolderColor()))
            } else {
                Picasso.get().load(coverURL).into(viewBinding.cancelCoverImage)
            }
        }
        else {
            viewBinding.cancelCoverImage.setImageResource(listImages.random())
        }

        // Integer division drops the leftover seconds, so 90 seconds shows as "1" minute. The "%d"
        // placeholder is replaced as literal text, not through string formatting.
        if (videoRemainingSeconds > 0) {
            val minutes = (videoRemainingSeconds / 60).toString()
            val textSeconds = getString(R.string.exerciseStopVideo_content)
            viewBinding.cancelMotivation.text = textSeconds.replace("%d", minutes)
            viewBinding.cancelMotivation.visibility = View.VISIBLE
        } else {
            viewBinding.cancelMotivation.visibility = View.INVISIBLE
        }

        viewBinding.cancelButtonStop.setOnClickListener {
            finish()
        }
        viewBinding.cancelButtonContinue.setOnClickListener {
            setupState(ExerciseState.Current)
        }
    }
    //endregion Cancel state

    //region After state
    private fun after() {
        viewBinding.viewAfter.visibility = View.VISIBLE
        // Moves the text container to the top of its parent's drawing order, so it appears over
        // its sibling views.
        viewBinding.afterTextContainer.bringToFront()
        val fullName = UserService.userName
        val textUserName = getString(R.string.exerciseEndVideo_title)
        // The "%@" placeholder is replaced as literal text with the user's name.
        viewBinding.afterTitle.text = textUserName.replace("%@", fullName)
        val motivationConfigJson = RemoteConfigService.remoteConfigValues[RemoteConfigService.Configs.MOTIVATION_AFTER_EXERCISE.key]
        if (motivationConfigJson == null) {
            viewBinding.afterMotivation.visibility = View.INVISIBLE
        } else {
            // Gson parses the JSON array into a raw ArrayList, so elements may be of any JSON
            // type, which is why toString is used. A JSON null yields null, which isNullOrEmpty
            // also catches.
            val motivationList = Gson().fromJson(motivationConfigJson, ArrayList::class.java)
            if (motivationList.isNullOrEmpty()) {
                viewBinding.afterMotivation.visibility = View.INVISIBLE
            } else {
                // One entry is picked at random and wrapped in double quotes.
                viewBinding.afterMotivation.text = "\"" + motivationList.random().toString() + "\""
            }
        }

        viewBinding.afterButtonContinue.setOnClickListener {
            finish()
        }

        // The exercise is marked done only when one was loaded, each time this screen opens.
        exercise?.let {
            UserService.setExerciseDone(it.id)
        }
    }
    //endregion After state
}
