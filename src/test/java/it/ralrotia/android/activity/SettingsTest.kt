/*
 * Drives the settings screen and the edit-profile flow it starts. The first test checks the
 * screen's labels and layout, then clicks every link and reads the intent each one starts, looking
 * inside a chooser where the screen wraps one. The second walks through the name and gender
 * onboarding screens, which are prefilled from the stored user. It checks that finishing them
 * opens the paywall once and leaves the stored name and gender as they were.
 */
package it.ralrotia.android.activity

import android.content.Intent
import android.net.Uri
import it.ralrotia.android.activity.onboarding.OnboardingGenderActivity
import it.ralrotia.android.activity.onboarding.OnboardingNameActivity
import it.ralrotia.android.bindingOf
import it.ralrotia.android.databinding.ActivityOnboardingGenderBinding
import it.ralrotia.android.databinding.ActivityOnboardingNameBinding
import it.ralrotia.android.databinding.ActivitySettingsBinding
import it.ralrotia.android.follow
import it.ralrotia.android.model.user.Gender
import it.ralrotia.android.service.UserService
import it.ralrotia.android.relayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import it.ralrotia.android.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    @Test
    fun settings_versionScreensAndTheIntentsOfItsLinks() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val view = bindingOf<ActivitySettingsBinding>(settings)
        assertEquals("Version 1.0", view.versionTitle.text.toString())
        // Heights are zero until a layout pass. After it, each checked view, from the top bar to
        // the version at the bottom, must take up room.
        settings.relayout()
        listOf(view.actionBarBack, view.termOfServiceButton, view.socialTitle, view.versionTitle).forEach { assertTrue(it.isShown && it.height > 0) }

        view.redeemVoucherButton.performClick()
        follow(settings, RedeemVoucherActivity::class.java)

        fun opened(): Intent = shadowOf(settings).nextStartedActivity
        // Share and feedback start a chooser, and the intent the user picks from sits in its
        // EXTRA_INTENT.
        fun chooserTarget(): Intent = opened().getParcelableExtra(Intent.EXTRA_INTENT)!!
        val links = mapOf(view.privacyPolicyButton to "https://www.example.com/cotto/privacy",
            view.termOfServiceButton to "https://www.example.com/cotto/terms",
            view.rateButton to "market://details?id=it.ralrotia.android",
            view.socialInstagram to "https://www.instagram.com/cotto",
            view.socialYoutube to "https://www.youtube.com/cotto",
            view.socialFacebook to "https://www.facebook.com/cotto")
        // Each link button must start a view action on its own address.
        links.forEach { (button, url) ->
            button.performClick()
            assertEquals(Intent.ACTION_VIEW to Uri.parse(url), opened().let { it.action to it.data })
        }
        view.shareButton.performClick()
        assertTrue(chooserTarget().getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Cook and train with me!"))
        view.feedbackButton.performClick()
        // The feedback mail goes to one fixed address with a subject that names the platform.
        val mail = chooserTarget()
        assertEquals(listOf("feedback@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Feedback (Android)", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun editProfile_keepsTheStoredNameAndGenderAndOpensThePaywallOnce() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        bindingOf<ActivitySettingsBinding>(settings).modifyProfileButton.performClick()
        val name = follow(settings, OnboardingNameActivity::class.java)
        assertEquals("Anna", bindingOf<ActivityOnboardingNameBinding>(name).userName.text.toString())
        bindingOf<ActivityOnboardingNameBinding>(name).buttonNext.performClick()
        val gender = follow(name, OnboardingGenderActivity::class.java)
        val genderView = bindingOf<ActivityOnboardingGenderBinding>(gender)
        assertTrue(genderView.genderFemale.isChecked)
        genderView.buttonNext.performClick()
        follow(gender, BecomeProActivity::class.java)
        // nextStartedActivity takes intents off a queue, so null means no second start is waiting
        // after the paywall.
        assertNull("the paywall opens once", shadowOf(gender).nextStartedActivity)
        assertEquals("Anna", UserService.user!!.name)
        assertEquals(Gender.Female, UserService.user!!.gender)
        // The Other choice is labelled with Gender.Other's own title.
        assertEquals(genderView.genderOther.text, Gender.Other.title())
    }
}
