/*
 * Second onboarding step: takes the name from the previous screen, has the user pick a gender, and
 * creates the user with both. onCreate reads the name, then initUI wires the back button,
 * preselects any gender the current UserService user already has, and tracks radio changes in the
 * gender field. Next calls UserService.createUser and moves to BecomeProActivity only from its
 * callback. The Next button starts disabled and is enabled once a gender is known, either
 * preselected or chosen.
 */
package it.ralrotia.android.activity.onboarding

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import it.ralrotia.android.R
import it.ralrotia.android.activity.BecomeProActivity
import it.ralrotia.android.core.Constants
import it.ralrotia.android.core.support.ViewName
import it.ralrotia.android.databinding.ActivityOnboardingGenderBinding
import it.ralrotia.android.model.user.Gender
import it.ralrotia.android.service.setScreenAnalytics
import it.ralrotia.android.service.UserService

class OnboardingGenderActivity : AppCompatActivity() {

    private lateinit var userName: String
    private lateinit var viewBinding: ActivityOnboardingGenderBinding
    /**
     * Holds the choice that Next sends. The Other default is never sent on its own, because Next
     * stays disabled until a gender comes from the user or the radio group.
     */
    private var gender: Gender = Gender.Other

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityOnboardingGenderBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        userName = intent.extras?.getString(Constants.INTENT_EXTRA_NAME_KEY).toString()

        initUI()
        setScreenAnalytics(ViewName.OnboardingGender)
    }

    private fun initUI() {
        supportActionBar?.hide()
        disableButton()

        // Goes back by starting a new name screen with the name as an extra, which that screen
        // uses to prefill its field. The old name screen cannot be returned to, since it finished
        // itself when it opened this one.
        viewBinding.actionBarBack.setOnClickListener {
            val intent = Intent(this, OnboardingNameActivity::class.java)
            intent.putExtra(Constants.INTENT_EXTRA_NAME_KEY, userName)
            startActivity(intent)
            finish()
        }

        // Default the current choice
        UserService.user?.let {
            it.gender?.let { gender ->
                this.gender = gender
                // This runs before the change listener below is attached, so check() does not
                // reach it, and the button is enabled explicitly instead.
                when (gender) {
                    Gender.Male -> viewBinding.genderGroup.check(R.id.gender_male)
                    Gender.Female -> viewBinding.genderGroup.check(R.id.gender_female)
                    Gender.Other -> viewBinding.genderGroup.check(R.id.gender_other)
                }
                enableButton()
            }
        }

        viewBinding.genderGroup.setOnCheckedChangeListener { _, checkedId ->
            this.gender = when (checkedId) {
                R.id.gender_male -> Gender.Male
                R.id.gender_female -> Gender.Female
                R.id.gender_other -> Gender.Other
                else -> this.gender
            }
            enableButton()
        }

        viewBinding.buttonNext.setOnClickListener {
            // The screen changes only when createUser runs this callback; until then the user
            // stays here.
            UserService.createUser(userName, gender) {
                val intent = Intent(this, BecomeProActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    private fun enableButton() {
        viewBinding.buttonNext.isEnabled = true
        viewBinding.buttonNext.background.colorFilter = null
    }

    /**
     * Greys the button by drawing the orange colour over its background with DST_ATOP;
     * enableButton clears the filter to restore the normal look.
     */
    private fun disableButton() {
        viewBinding.buttonNext.isEnabled = false
        viewBinding.buttonNext.background.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                getColor(R.color.colorCottoOrangeAlpha20), BlendModeCompat.DST_ATOP
            )
    }

}
