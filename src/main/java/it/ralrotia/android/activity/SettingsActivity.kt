/*
 * Builds the settings screen: it inflates the view binding, adds the app version to the version
 * label, reports the screen to analytics and gives each button a click listener. Most listeners
 * launch something outside the app: a URL read from the remote-config value map, the store
 * listing, a share sheet or an email chooser built with ShareCompat. Two listeners open other
 * activities in the app. Each launch sits in a try/catch, so a device with no handler shows a long
 * Toast instead of crashing. The only state is the binding, and onCreate must set it before initUI
 * reads it.
 */
package it.ralrotia.android.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import it.ralrotia.android.R
import it.ralrotia.android.activity.onboarding.OnboardingNameActivity
import it.ralrotia.android.core.Constants
import it.ralrotia.android.core.support.ViewName
import it.ralrotia.android.databinding.ActivitySettingsBinding
import it.ralrotia.android.service.RemoteConfigService
import it.ralrotia.android.service.UserService
import it.ralrotia.android.service.setScreenAnalytics
import it.ralrotia.android.util.GoogleApiUtility
import it.ralrotia.android.util.VersionUtility
import java.util.Locale

class SettingsActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException because
     * it is lateinit.
     */
    private lateinit var viewBinding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set from this binding before initUI, because every listener is
        // attached to views of this binding.
        viewBinding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initUI()
        // Runs on every onCreate, so a recreated activity, as after a rotation, reports the screen
        // again.
        setScreenAnalytics(ViewName.Settings)
    }

    private fun initUI() {
        // The screen relies on its own back control, actionBarBack, so the system action bar is
        // hidden if there is one.
        supportActionBar?.hide()
        // Appends to the text the layout already holds: a label "Version" and an appVersion() of
        // "2.1" give "Version 2.1". Running this twice would append the version twice.
        viewBinding.versionTitle.text = viewBinding.versionTitle.text.toString() + " " + VersionUtility.appVersion()

        viewBinding.actionBarBack.setOnClickListener {
            finish()
        }

        viewBinding.redeemVoucherButton.setOnClickListener {
            val intent = Intent(this, RedeemVoucherActivity::class.java)
            startActivity(intent)
        }

        // Sends the current user name to the onboarding name screen under INTENT_EXTRA_NAME_KEY.
        viewBinding.modifyProfileButton.setOnClickListener {
            val intent = Intent(this, OnboardingNameActivity::class.java)
            intent.putExtra(Constants.INTENT_EXTRA_NAME_KEY, UserService.userName)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "Couldn't launch the browser", Toast.LENGTH_LONG).show()
            }
        }

        viewBinding.privacyPolicyButton.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW).apply {
                // An absent config key reads as null; the same lookup is used for the terms and
                // social links.
                data = Uri.parse(RemoteConfigService.remoteConfigValues[RemoteConfigService.Configs.PRIVACY_URL.key])
            }
            // ActivityNotFoundException is thrown when no installed app handles ACTION_VIEW for
            // the Uri. Only that exception is caught here, so any other one propagates.
            try {
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "Couldn't launch the browser", Toast.LENGTH_LONG).show()
            }
        }

        viewBinding.termOfServiceButton.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(RemoteConfigService.remoteConfigValues[RemoteConfigService.Configs.TERMS_URL.key])
            }
            try {
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "Couldn't launch the browser", Toast.LENGTH_LONG).show()
            }
        }

        viewBinding.rateButton.setOnClickListener {
            // The market: scheme resolves only when a store app handles it. $packageName is read
            // from the context at runtime, while the share and feedback texts hard-code the id.
            val uri = Uri.parse("market://details?id=$packageName")
            val goToPlayStore = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(goToPlayStore)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "Couldn't launch the market", Toast.LENGTH_LONG).show()
            }
        }

        viewBinding.shareButton.setOnClickListener {
            try {
                val playStoreUrl = "https://play.google.com/store/apps/details?id=it.ralrotia.android"
                // trimIndent drops a blank first line and a blank last line. "\n" + "Try it" +
                // "\n\n" + url therefore becomes "Try it\n\n" + url, and the leading newline
                // disappears.
                val bodyText = ("\n" + getString(R.string.settings_share_message) + "\n\n" + playStoreUrl).trimIndent()

                // Builds an ACTION_SEND intent for plain text; startChooser wraps it in a chooser
                // titled with the share string. This catch takes any Exception, not just
                // ActivityNotFoundException.
                val intent = ShareCompat.IntentBuilder.from(this)
                    .setType("text/plain")
                    .setSubject(getString(R.string.app_name))
                    .setText(bodyText)
                    .setChooserTitle(getString(R.string.settings_share))
                intent.startChooser()
            } catch (e: Exception) {
                Toast.makeText(this, "Couldn't launch share", Toast.LENGTH_LONG).show()
            }
        }

        viewBinding.feedbackButton.setOnClickListener {
            try {
                // A missing config key falls back to an empty string, so addEmailTo always
                // receives a non-null address.
                val emailAddress =
                    RemoteConfigService.remoteConfigValues[RemoteConfigService.Configs.FEEDBACK_EMAIL.key] ?: ""
                val emailSubject = getString(R.string.settings_feedback_emailSubject_android)
                // Collects a diagnostic block, one "Label: value\n" line per item: app id, display
                // name, version, default locale, Build fields, Play services availability and
                // premium state.
                val bodySubject = StringBuilder()
                bodySubject.append("App Name: ").append("it.ralrotia.android").append("\n")
                bodySubject.append("App Display Name: ").append(getString(R.string.app_name)).append("\n")
                bodySubject.append("App Version: ").append(VersionUtility.appVersion()).append("\n")
                bodySubject.append("Country: ").append(Locale.getDefault().country).append("\n")
                bodySubject.append("Language: ").append(Locale.getDefault().language).append("\n")
                bodySubject.append("Manufacturer: ").append(Build.MANUFACTURER).append("\n")
                bodySubject.append("Brand: ").append(Build.BRAND).append("\n")
                bodySubject.append("Board: ").append(Build.BOARD).append("\n")
                bodySubject.append("Product: ").append(Build.PRODUCT).append("\n")
                bodySubject.append("Device: ").append(Build.DEVICE).append("\n")
                bodySubject.append("Display: ").append(Build.DISPLAY).append("\n")
                bodySubject.append("Google API: ").append(GoogleApiUtility.isGooglePlayServicesAvailable(this)).append("\n")
                bodySubject.append("Premium: ").append(UserService.isPro()).append("\n")
                // The separator and the blank lines after it leave room below for the user's own
                // message.
                bodySubject.append("-----------------------\n\n\n")

                // The message/rfc822 type limits the chooser to apps that declare that type, which
                // in practice means mail clients.
                val intent = ShareCompat.IntentBuilder.from(this)
                    .setType("message/rfc822")
                    .addEmailTo(emailAddress)
                    .setSubject(emailSubject)
                    .setText(bodySubject.toString())
                    .setChooserTitle("")
                intent.startChooser()
            } catch (e: Exception) {
                Toast.makeText(this, "Couldn't launch email", Toast.LENGTH_LONG).show()
            }
        }

        // Same pattern as the privacy link, using the YOUTUBE config key.
        viewBinding.socialYoutube.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(RemoteConfigService.remoteConfigValues[RemoteConfigService.Configs.YOUTUBE.key])
            }
            try {
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "Couldn't launch the browser", Toast.LENGTH_LONG).show()
            }
        }

        // Same pattern, using the INSTAGRAM config key.
        viewBinding.socialInstagram.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(RemoteConfigService.remoteConfigValues[RemoteConfigService.Configs.INSTAGRAM.key])
            }
            try {
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "Couldn't launch the browser", Toast.LENGTH_LONG).show()
            }
        }

        // Same pattern, using the FACEBOOK config key.
        viewBinding.socialFacebook.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(RemoteConfigService.remoteConfigValues[RemoteConfigService.Configs.FACEBOOK.key])
            }
            try {
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "Couldn't launch the browser", Toast.LENGTH_LONG).show()
            }
        }

        // This is the only link on the screen that is fixed in code instead of read from remote
        // config.
        viewBinding.poweredByImage.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://studio.example")
            }
            try {
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "Couldn't launch the browser", Toast.LENGTH_LONG).show()
            }
        }
    }
}
