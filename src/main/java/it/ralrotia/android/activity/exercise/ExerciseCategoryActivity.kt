/*
 * Shows an exercise screen locked to portrait and with the action bar hidden. It reads an
 * ExerciseCategory from the launching intent's extras and places an ExerciseFragment built from it
 * in the frame container.
 */
package it.ralrotia.android.activity.exercise

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import it.ralrotia.android.R
import it.ralrotia.android.core.Constants
import it.ralrotia.android.databinding.ActivityExerciseCategoryBinding
import it.ralrotia.android.fragment.ExerciseFragment
import it.ralrotia.android.model.exercise.ExerciseCategory

class ExerciseCategoryActivity : AppCompatActivity() {
    private lateinit var viewBinding: ActivityExerciseCategoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityExerciseCategoryBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        supportActionBar?.hide()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        var category: ExerciseCategory? = null
        intent.extras?.let {
            // A missing KEY_CATEGORY extra leaves category null, and the fragment is then built
            // with a null category.
            category = it[Constants.KEY_CATEGORY] as ExerciseCategory?
        }

        // replace removes any fragment already in frame_container, so a fragment restored after
        // recreation is swapped for a new one rather than stacked under it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_container, ExerciseFragment.newInstance(category))
            .commit()
    }
}
