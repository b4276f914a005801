/*
 * Shows the details of one exercise that arrives in the launching intent: its cover, title and
 * category, sponsor, workout text, time, equipment, focus, calories, a random motivation quote and
 * a done badge. onCreate must inflate the binding and read the exercise before initWidgets fills
 * the views. The favorite toggle changes the exercise list of UserService.user and then redraws
 * its icon through checkFavorite. onResume runs checkExerciseDone again on the same exercise
 * object, so the done badge follows its hasBeenDone and doneDate each time the screen returns.
 * Without an exercise in the extras, only the back controls are wired.
 */
package it.ralrotia.android.activity.exercise

import it.ralrotia.android.util.ResourceUtility
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import it.renrodex.makeidentity.extension.px
import it.ralrotia.android.R
import it.ralrotia.android.core.Constants
import it.ralrotia.android.core.support.Events
import it.ralrotia.android.core.support.ViewName
import it.ralrotia.android.databinding.ActivityExerciseDetailBinding
import it.ralrotia.android.model.exercise.Exercise
import it.ralrotia.android.model.interfaces.placeHolderColor
import it.ralrotia.android.service.AnalyticsLogger
import it.ralrotia.android.service.RemoteConfigService
import it.ralrotia.android.service.UserService
import it.ralrotia.android.service.setScreenAnalytics
import it.ralrotia.android.util.RoundedTransformation
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ExerciseDetailActivity : AppCompatActivity() {
    /**
     * Stays null when the intent has no such extra, and then every step that fills a view is
     * skipped.
     */
    private var exercise: Exercise? = null
    private lateinit var viewBinding: ActivityExerciseDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityExerciseDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        supportActionBar?.hide()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // A missing extra gives null, but a non-null value of another type makes this cast throw
        // ClassCastException.
        exercise = intent.extras?.get(Constants.INTENT_EXTRA_CONTENT_CELL) as Exercise?

        initWidgets()
        setScreenAnalytics(ViewName.ExerciseDetails)
    }

    override fun onResume() {
        super.onResume()

        // onResume also runs right after onCreate, so on first display the done badge is computed
        // twice: once from initWidgets and once here.
        exercise?.let { checkExerciseDone(it) }
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Chooses the icon by whether the current user's exercise ids contain this id; with no user
     * the comparison with true fails and the empty icon is shown.
     */
    private fun checkFavorite() {
        exercise?.let {
            if (UserService.user?.exercises?.contains(it.id) == true) {
                viewBinding.imgToggleFavorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_favorite_full))
            } else {
                viewBinding.imgToggleFavorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_favorite_empty))
            }
        }
    }

    private fun initWidgets() {
        viewBinding.imgBack.setOnClickListener { finish() }
        viewBinding.txtBack.setOnClickListener { finish() }

        // The favorite listener is attached only if a user exists at this point. Each tap checks
        // that captured user, while checkFavorite reads UserService.user again.
        exercise?.let { exercise ->
            UserService.user?.let { user ->
                viewBinding.imgToggleFavorite.setOnClickListener {
                    if (user.exercises.contains(exercise.id)) UserService.remove(exercise) else UserService.add(exercise)
                    checkFavorite()
                }
            }
            checkFavorite()

            // Hides both play buttons when there is no video. The motivation block below can also
            // hide the second button.
            if (!exercise.hasVideo) {
                viewBinding.playVideoButton.visibility = View.GONE
                viewBinding.playVideoButton2.visibility = View.GONE
            } else {
                viewBinding.playVideoButton.setOnClickListener {
                    AnalyticsLogger.log(Events.PlayVideo, ViewName.ExerciseDetails)

                    val intent = Intent(this, ExerciseActivity::class.java)
                    intent.putExtra(Constants.INTENT_EXTRA_EXERCISE, exercise)
                    startActivity(intent)
                }
                viewBinding.playVideoButton2.setOnClickListener {
                    AnalyticsLogger.log(Events.PlayVideo, ViewName.ExerciseDetails)

                    val intent = Intent(this, ExerciseActivity::class.java)
                    intent.putExtra(Constants.INTENT_EXTRA_EXERCISE, exercise)
                    startActivity(intent)
                }
            }

            // Picasso loads the image asynchronously. The placeholder colour for the content type
            // is applied only when coverURL is null.
            exercise.coverURL?.let {
                Picasso.get()
                    .load(it)
                    .into(viewBinding.coverImageView)
            } ?: run {
                viewBinding.coverImageView.setBackgroundColor(ResourceUtility.getColor(exercise.contentType.placeHolderColor()))
            }

            viewBinding.exerciseTitle.text = exercise.name
            viewBinding.exerciseCategory.text = exercise.category

            checkExerciseDone(exercise)

            // With a sponsor, the name is always set and the image is hidden when it has no cover.
            // The whole sponsor block is hidden when the link is null, even if an image was
            // loaded.
            val sponsor = exercise.sponsor
            if (sponsor != null) {
                viewBinding.exerciseSponsorName.text = sponsor.name
                sponsor.coverImage?.let {
                    Picasso.get().load(it)
                        .transform(RoundedTransformation(14.px, 0f))
                        .into(viewBinding.exerciseSponsorImage)
                } ?: run {
                    viewBinding.exerciseSponsorImage.visibility = View.GONE
                }

                sponsor.link?.let { link ->
                    viewBinding.exerciseSponsorImage.setOnClickListener {
                        val browserIntent = Intent(Intent.ACTION_VIEW)
                        browserIntent.data = Uri.parse(link)
                        startActivity(browserIntent)
                    }
                } ?: run {
                    viewBinding.sponsorCl.visibility = View.GONE
                }

            } else {
                viewBinding.sponsorCl.visibility = View.GONE
            }

            exercise.workout?.let {
                viewBinding.exerciseWorkoutContent.text = it
            } ?: run {
                viewBinding.exerciseWorkoutTitle.visibility = View.GONE
                viewBinding.exerciseWorkoutContent.visibility = View.GONE
            }

            exercise.time?.let {
                viewBinding.timeLabel.text = it
            } ?: run {
                viewBinding.timeLl.visibility = View.GONE
            }

            // Only the first equipment is shown. Unlike focuses, an empty equipment list leaves
            // equipmentCl visible with its layout text.
            if (exercise.equipments.isNotEmpty()) {
                val text = exercise.equipments.first().name
                if (text.isNotEmpty()) {
                    viewBinding.equipmentContent.text = text
                } else {
                    viewBinding.equipmentCl.visibility = View.GONE
                }
            }

            // Only the first focus is shown; the row is hidden for an empty list or a blank first
            // name.
            if (exercise.focuses.isNotEmpty()) {
                val text = exercise.focuses.first().name
                if (text.isNotEmpty()) {
                    viewBinding.focusLabel.text = text
                } else {
                    viewBinding.focusLl.visibility = View.GONE
                }
            } else {
                viewBinding.focusLl.visibility = View.GONE
            }

            exercise.energyConsumption?.let {
                // For example, an energyConsumption of 120 shows "120", a space and then the
                // calories unit string.
                viewBinding.caloriesLabel.text = "$it ${getString(R.string.calories_unit)}"
            } ?: run {
                viewBinding.caloriesLl.visibility = View.GONE
            }

            val rawList: String? = RemoteConfigService.remoteConfigValues[RemoteConfigService.Configs.MOTIVATION_BEFORE_EXERCISE.key]
            // Parses the config value as a JSON array of strings. An absent key gives null, and a
            // malformed value makes Gson throw.
            val motivationsList: ArrayList<String>? = rawList?.let { Gson().fromJson(it, ArrayList<String>()::class.java) }

            // An empty array ("[]") hides the block as an absent key does, since random() needs an
            // element.
            if (!motivationsList.isNullOrEmpty()) {
                val motivation = motivationsList.random()
                viewBinding.txtMotivation.text = "\"$motivation\""
            } else {
                viewBinding.motivationLl.visibility = View.GONE
                // The second play button is tied to the motivation block and is hidden with it.
                viewBinding.playVideoButton2.visibility = View.GONE
            }
        }
    }

    /**
     * Sets the title and category again, then shows or hides the done badge.
     */
    private fun checkExerciseDone(exercise: Exercise) {
        viewBinding.exerciseTitle.text = exercise.name
        viewBinding.exerciseCategory.text = exercise.category

        if (exercise.hasBeenDone) {
            // If hasBeenDone is true but doneDate is null, the badge's visibility is left
            // unchanged.
            exercise.doneDate?.let { date ->
                val today = Calendar.getInstance()
                val yesterday = Calendar.getInstance()
                // Taking one day off the current time lets the calendar roll across the year
                // boundary, so on 1 January "yesterday" is 31 December of the prior year, and both
                // year and day-of-year must match.
                yesterday.add(Calendar.DAY_OF_YEAR, -1)
                val doneDate = Calendar.getInstance()
                doneDate.time = date

                val message = when {
                    // Comparing day-of-year alone would match the same day in another year, so the
                    // year is compared too.
                    today[Calendar.YEAR] == doneDate[Calendar.YEAR] && today[Calendar.DAY_OF_YEAR] == doneDate[Calendar.DAY_OF_YEAR] -> {
                        getString(R.string.exerciseDetails_doneToday)
                    }
                    yesterday[Calendar.YEAR] == doneDate[Calendar.YEAR] && yesterday[Calendar.DAY_OF_YEAR] == doneDate[Calendar.DAY_OF_YEAR] -> {
                        getString(R.string.exerciseDetails_doneYesterday)
                    }
                    else -> {
                        // Formats the date as a two-digit day, the full month name and a
                        // four-digit year, in the device locale.
                        val dateFormatted = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(date)
                        val textFormat = getString(R.string.exerciseDetails_doneOnDate)
                        // The resource uses a "%@" placeholder, which is replaced as plain text
                        // rather than through format arguments.
                        textFormat.replace("%@", dateFormatted)
                    }
                }

                viewBinding.exerciseDoneTitle.text = message
                viewBinding.exerciseDoneCl.visibility = View.VISIBLE
            }
        } else {
            viewBinding.exerciseDoneCl.visibility = View.GONE
        }

    }
}
