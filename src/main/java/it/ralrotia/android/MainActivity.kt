/*
 * Sends the user to onboarding or builds the four tabs, and decides which on every resume.
 * onCreate only inflates the binding. onResume starts OnboardingNameActivity while UserService has
 * no profile. Otherwise it calls initTabs, and only while the pager has no adapter, so the tabs
 * are built once per activity instance. initTabs hides the loader, gives the pager four fragments
 * and gives the tab bar four models in the same order, then links the bar to the pager.
 */
package it.ralrotia.android

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import devlight.io.library.ntb.NavigationTabBar
import it.ralrotia.android.activity.onboarding.OnboardingNameActivity
import it.ralrotia.android.adapter.BasePagerAdapter
import it.ralrotia.android.databinding.ActivityMainBinding
import it.ralrotia.android.fragment.ExerciseFragment
import it.ralrotia.android.fragment.HomeFragment
import it.ralrotia.android.fragment.ProfileFragment
import it.ralrotia.android.fragment.RecipeFragment
import it.ralrotia.android.service.UserService

/**
 * The launcher: the four tabs Home, Recipes, Exercises and Profile. Without a stored profile the
 * onboarding comes first; it ends on the paywall, which closes back to here.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before onResume can read it. Reading a lateinit before assignment
     * throws.
     */
    private lateinit var viewBinding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    /**
     * The check runs again on each return to this activity, so a profile stored during onboarding
     * is seen here and the tabs get built.
     */
    override fun onResume() {
        super.onResume()
        if (!UserService.isInitialized()) {
            startActivity(Intent(this, OnboardingNameActivity::class.java))
        } else if (viewBinding.vpHorizontalNtb.adapter == null) {
            initTabs()
        }
    }

    private fun initTabs() {
        viewBinding.loader.visibility = View.GONE
        // Fragment order must match the tab models below. Page 0 is the home screen, the page the
        // bar selects at setup.
        val screens = listOf(HomeFragment(), RecipeFragment.newInstance(), ExerciseFragment.newInstance(), ProfileFragment())
        viewBinding.vpHorizontalNtb.adapter = BasePagerAdapter(screens, supportFragmentManager)
        viewBinding.vpHorizontalNtb.setSwipeEnabled(false)
        viewBinding.navigationTabBar.models = listOf(
            tab(R.drawable.ic_favorite_full, R.color.colorCottoGreen, R.string.home_tab_title),
            tab(R.drawable.ic_cardfood, R.color.colorCottoOrange, R.string.recipes_title),
            tab(R.drawable.ic_cardworkout, R.color.colorCottoGreen, R.string.exercises_tab_title),
            tab(R.drawable.ic_favorite_empty, R.color.colorCottoOrange, R.string.profile_tab_title)
        )
        viewBinding.navigationTabBar.setViewPager(viewBinding.vpHorizontalNtb, 0)
    }

    /**
     * Builds one tab model from resource ids. The !! makes a null drawable throw here.
     */
    private fun tab(icon: Int, color: Int, title: Int) =
        NavigationTabBar.Model.Builder(getDrawable(icon)!!, getColor(color)).title(getString(title)).build()
}
