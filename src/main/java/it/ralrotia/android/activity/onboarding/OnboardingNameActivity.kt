/*
 * First onboarding step: collects the user's name and passes it on to the gender screen. onCreate
 * reads an optional name extra, which the gender screen sends when going back, and initUI prefills
 * the field with it or else disables Next. A text watcher then keeps Next enabled only while the
 * field holds non-blank text. Next forwards the text as the name extra and finishes this screen.
 */
package it.ralrotia.android.activity.onboarding

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import it.ralrotia.android.R
import it.ralrotia.android.core.Constants
import it.ralrotia.android.core.support.ViewName
import it.ralrotia.android.databinding.ActivityOnboardingNameBinding
import it.ralrotia.android.service.setScreenAnalytics

class OnboardingNameActivity : AppCompatActivity() {

    private lateinit var viewBinding: ActivityOnboardingNameBinding
    /**
     * Null or blank when the screen is opened without a name extra; it is read only once, in
     * initUI.
     */
    private var userName: String? = null


     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityOnboardingNameBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        userName = intent.extras?.getString(Constants.INTENT_EXTRA_NAME_KEY)

        initUI()
        setScreenAnalytics(ViewName.OnboardingName)
    }

    private fun initUI() {
        supportActionBar?.hide()

        if (!userName.isNullOrBlank()) {
            // setText runs before the watcher is attached, so it does not trigger it, and the
            // button is not disabled on this path.
            viewBinding.userName.setText(userName)
        } else {
            disableButton()
        }

        // Add listener to name field
        viewBinding.userName.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Checks the field itself rather than s. Whitespace-only text counts as blank, so
                // typing "  " keeps Next disabled.
                if (viewBinding.userName.text.isNullOrBlank()) disableButton()
                else enableButton()
            }

        })

        viewBinding.buttonNext.setOnClickListener {
            val intent = Intent(this, OnboardingGenderActivity::class.java)
            // The text is sent unchanged, surrounding spaces included. finish() removes this
            // screen, so the gender screen's back button has to start a new one.
            intent.putExtra(Constants.INTENT_EXTRA_NAME_KEY, viewBinding.userName.text.toString())
            startActivity(intent)
            finish()
        }
    }

    private fun enableButton() {
        viewBinding.buttonNext.isEnabled = true
        viewBinding.buttonNext.background.colorFilter = null
    }

    /**
     * Applies the same DST_ATOP orange tint as the gender screen; enableButton removes it.
     */
    private fun disableButton() {
        viewBinding.buttonNext.isEnabled = false
        viewBinding.buttonNext.background.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                getColor(R.color.colorCottoOrangeAlpha20), BlendModeCompat.DST_ATOP
            )
    }

}
