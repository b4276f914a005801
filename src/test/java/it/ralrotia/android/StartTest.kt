/*
 * Drives the app's first screens with no stored profile. Tests cover onboarding from the launcher
 * through name and gender to the paywall, the launcher's tabs once a profile exists, the paywall's
 * plans, restore, purchase and close, the push token, and the cast options. Each step builds the
 * next activity from the intent its predecessor started, through follow, and reads views through
 * bindingOf.
 */
package it.ralrotia.android

import android.os.Looper
import android.util.Log
import android.view.View
import com.android.billingclient.api.PlayStoreStandIn
import it.ralrotia.android.activity.BecomeProActivity
import it.ralrotia.android.activity.onboarding.OnboardingGenderActivity
import it.ralrotia.android.activity.onboarding.OnboardingNameActivity
import it.ralrotia.android.databinding.ActivityBecomeProBinding
import it.ralrotia.android.databinding.ActivityMainBinding
import it.ralrotia.android.databinding.ActivityOnboardingGenderBinding
import it.ralrotia.android.databinding.ActivityOnboardingNameBinding
import it.ralrotia.android.fragment.ExerciseFragment
import it.ralrotia.android.fragment.HomeFragment
import it.ralrotia.android.fragment.ProfileFragment
import it.ralrotia.android.fragment.RecipeFragment
import it.ralrotia.android.model.user.Gender
import it.ralrotia.android.provider.CastOptionsProvider
import it.ralrotia.android.service.BillingService
import it.ralrotia.android.service.MyFirebaseMessagingService
import it.ralrotia.android.service.SessionService
import it.ralrotia.android.service.UserService
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest(withUser = false) {

    @Test
    fun firstRun_nameThenGenderStoreTheProfileAndOpenThePaywall() {
        // With no profile, the launcher's onResume starts OnboardingNameActivity, and follow
        // expects exactly that class.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val name = follow(main, OnboardingNameActivity::class.java)
        val nameView = bindingOf<ActivityOnboardingNameBinding>(name)
        assertFalse(nameView.buttonNext.isEnabled)
        // A name of only spaces is expected to keep the next button disabled.
        nameView.userName.setText("   ")
        assertFalse(nameView.buttonNext.isEnabled)
        nameView.userName.setText("Anna")
        assertTrue(nameView.buttonNext.isEnabled)
        nameView.buttonNext.performClick()

        val gender = follow(name, OnboardingGenderActivity::class.java)
        assertTrue(bindingOf<ActivityOnboardingGenderBinding>(gender).imgBack.isShown)
        // Back from the gender screen starts a new name screen, which is expected to show the name
        // typed before.
        bindingOf<ActivityOnboardingGenderBinding>(gender).actionBarBack.performClick()
        val back = follow(gender, OnboardingNameActivity::class.java)
        assertEquals("Anna", bindingOf<ActivityOnboardingNameBinding>(back).userName.text.toString())
        bindingOf<ActivityOnboardingNameBinding>(back).buttonNext.performClick()

        val again = follow(back, OnboardingGenderActivity::class.java)
        val genderView = bindingOf<ActivityOnboardingGenderBinding>(again)
        // The gender screen starts with next disabled until a gender is picked.
        assertFalse(genderView.buttonNext.isEnabled)
        genderView.genderFemale.performClick()
        genderView.buttonNext.performClick()
        // The profile is expected in UserService only after the gender step, and the paywall is
        // started next.
        assertEquals("Anna", UserService.user!!.name)
        assertEquals(Gender.Female, UserService.user!!.gender)
        follow(again, BecomeProActivity::class.java)
    }

    @Test
    fun laterRun_showsTheTabsHomeFirst_eachTabOpensItsScreen() {
        // Stored before the launcher is built, so its first onResume builds the tabs instead of
        // starting onboarding.
        UserService.createUser("Anna", Gender.Female) {}
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(shadowOf(main).nextStartedActivity)
        val view = bindingOf<ActivityMainBinding>(main)
        assertEquals(0, view.vpHorizontalNtb.currentItem)
        val screens = listOf(HomeFragment::class.java, RecipeFragment::class.java, ExerciseFragment::class.java, ProfileFragment::class.java)
        screens.forEachIndexed { index, screen ->
            view.navigationTabBar.getChildAt(index).performClick()
            // Idling the main looper lets the tap's page change run before the current page and
            // resumed fragment are checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, view.vpHorizontalNtb.currentItem)
            val shown = (main as FragmentActivity).supportFragmentManager.fragments.first { it.isResumed }
            assertEquals(screen, shown.javaClass)
            assertTrue(shown.view!!.isShown || shown.view!!.visibility == View.VISIBLE)
        }
    }

    @Test
    fun paywall_showsBothPlans_aTapLeavesTheUserUnpaid_restoreFindsNothing_aPurchaseMakesThePro() {
        UserService.createUser("Anna", Gender.Female) {}
        val paywall = Robolectric.buildActivity(BecomeProActivity::class.java).setup().get()
        val view = bindingOf<ActivityBecomeProBinding>(paywall)
        assertTrue(view.txtMonthPrice.isShown && view.txtYearPrice.isShown)
        assertEquals("€4.99 / month", view.txtMonthPrice.text.toString())
        assertEquals("€29.99 / year", view.txtYearPrice.text.toString())
        // A tap on a plan card stores its sku as SessionService.subscriptionType. No billing
        // connection and no pro status are expected afterwards.
        view.cardMonth.performClick()
        assertEquals(BillingService.SkuList.BOMBER_PRO_MONTH_4, SessionService.subscriptionType)
        view.cardYear.performClick()
        assertEquals(BillingService.SkuList.BOMBER_PRO_YEAR_4, SessionService.subscriptionType)
        assertFalse("the purchase found no store", BillingService.billingInitialized || UserService.isPro())
        // With nothing to restore, a toast with paywall_restore_nothing appears and the paywall
        // stays open.
        view.btnRestore.performClick()
        assertEquals(paywall.getString(R.string.paywall_restore_nothing), ShadowToast.getTextOfLatestToast())
        assertFalse(paywall.isFinishing)

        // Once a purchase of the yearly sku is added, the user is expected to be pro and the open
        // paywall to finish without another tap.
        PlayStoreStandIn.addPurchase(BillingService.SkuList.BOMBER_PRO_YEAR_4.skuName)
        assertTrue(UserService.isPro())
        assertTrue(paywall.isFinishing)

        // A new paywall opened for a pro user is expected to finish during setup.
        val closed = Robolectric.buildActivity(BecomeProActivity::class.java).setup().get()
        assertTrue("a pro user's paywall closes itself", closed.isFinishing)
    }

    @Test
    fun paywall_closeEndsIt() {
        // No profile is stored in this class, so the close button is checked without one.
        val paywall = Robolectric.buildActivity(BecomeProActivity::class.java).setup().get()
        bindingOf<ActivityBecomeProBinding>(paywall).btnClose.performClick()
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun push_takesANewToken_cast_receiverIdFromAppId() {
        // onNewToken is expected to log the token at debug level under the service's tag.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("token-1")
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseMessagingService").any { it.msg.contains("token-1") && it.type == Log.DEBUG })
        // The cast receiver id is expected to equal the app_id string resource.
        val options = CastOptionsProvider().getCastOptions(CottoApplication.context)
        assertEquals(CottoApplication.context.getString(R.string.app_id), options.receiverApplicationId)
    }
}
