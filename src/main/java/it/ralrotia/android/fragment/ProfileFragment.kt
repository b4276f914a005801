/*
 * Shows the user's favorite recipes or exercises in a grid, switched by a two-item segmented
 * control, with a settings button and a "become pro" banner that is hidden for pro users.
 * onCreateView inflates the binding, wires the widgets through initWidget, then renders the list
 * that currentType selects. onResume renders it again, so changes to UserService.user since the
 * last visit appear. Each show method sets currentType, swaps which grid and which empty state are
 * visible, and rebuilds that grid's adapter from a copy of the user's favorites. The user-change
 * callback registered on UserService is removed in onDestroyView before the binding is cleared.
 */
package it.ralrotia.android.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import it.ralrotia.android.R
import it.ralrotia.android.activity.SettingsActivity
import it.ralrotia.android.adapter.FavoritesCellAdapter
import it.ralrotia.android.core.support.ViewName
import it.ralrotia.android.databinding.FragmentProfileBinding
import it.ralrotia.android.model.interfaces.ContentType
import it.ralrotia.android.model.user.BomberUser
import it.ralrotia.android.service.setScreenAnalytics
import it.ralrotia.android.service.UserService
import it.ralrotia.android.util.ContentCellUtility
import it.ralrotia.android.util.DeviceSizeUtility
import it.ralrotia.android.view.EmptyStateType

class ProfileFragment : Fragment() {
    private var _binding: FragmentProfileBinding? = null
    /**
     * Non-null access to _binding; throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentProfileBinding
        get() {
            return _binding!!
        }

    /**
     * Lives as long as the fragment instance, so a recreated view reopens the last chosen tab; it
     * is not written to the saved Bundle.
     */
    private var currentType: ContentType = ContentType.Recipe
    /**
     * Kept so onDestroyView can unregister the same lambda instance that was added.
     */
    private var userChangeCallback: ((BomberUser) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        setScreenAnalytics(ViewName.Profile)

        // Rebuilds the current list on every resume, picking up favorites changed on other
        // screens.
        if (currentType == ContentType.Recipe) {
            showRecipes()
        } else {
            showExercises()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)

        initWidget()

        if (currentType == ContentType.Recipe) {
            showRecipes()
        } else {
            showExercises()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering before nulling _binding means a later user change cannot reach the binding
        // getter through this callback.
        userChangeCallback?.let { UserService.removeUserChangeCallback(it) }
        _binding = null
    }

    private fun initWidget() {
        binding.containerBecomePro.hideDismissButton()
        // The banner is only ever hidden here and in the callback, never shown again, so it stays
        // hidden until the view is rebuilt.
        if (UserService.isPro()) {
            binding.containerBecomePro.visibility = View.GONE
        }
        // The callback reads binding when the user changes, so it is removed with the view.
        userChangeCallback = {
            if (UserService.isPro()) {
                binding.containerBecomePro.visibility = View.GONE
            }
        }
        UserService.addUserChangeCallback(userChangeCallback!!)

        val segmentedList = listOf(
            getString(R.string.profile_favoritesSelector_recipe),
            getString(R.string.profile_favoritesSelector_exercise),
        )

        // Index 0 is the recipe segment and 1 the exercise one, matching the restored currentType.
        binding.segmented.invoke {
            setInitialCheckedIndex(if (currentType == ContentType.Recipe) 0 else 1)
            initWithItems { segmentedList }
            // The first segment shows recipes, any other shows exercises
            onSegmentChecked { segment ->
                if (segmentedList.indexOf(segment.text) == 0) {
                    showRecipes()
                } else {
                    showExercises()
                }
            }
        }

        binding.settingsButton.setOnClickListener {
            startActivity(Intent(context, SettingsActivity::class.java))
        }

        // A tablet gets 4 columns and a phone 2; both grids use the same count.
        val spanCount = if (DeviceSizeUtility.isTablet(context)) 4 else 2
        binding.rclRecipes.layoutManager = GridLayoutManager(context, spanCount)
        binding.rclExercises.layoutManager = GridLayoutManager(context, spanCount)
    }

    private fun showRecipes() {
        currentType = ContentType.Recipe
        binding.rclRecipes.visibility = View.VISIBLE
        binding.rclExercises.visibility = View.GONE
        binding.emptyStateExercises.setVisibility(false)

        val user = UserService.user
        val recipes = user?.recipes
        if (user != null && recipes != null) {
            val recipeList = arrayListOf<String>()
            // The adapter gets its own new list rather than the user's collection.
            recipeList.addAll(recipes)
            binding.rclRecipes.adapter =
                FavoritesCellAdapter(recipeList, ContentType.Recipe) { item, _ ->
                    val context = context
                    // context is null once the fragment is detached, so a tap then does nothing;
                    // null items are ignored too.
                    if (context != null && item != null) {
                        ContentCellUtility.openContentCell(context, item)
                    }
                }
            // The last argument is true exactly when there is nothing to show: no user, no recipe
            // list, or an empty one.
            binding.emptyStateRecipe.setup(EmptyStateType.FavoritesRecipe, null, recipeList.isEmpty())
        } else {
            binding.emptyStateRecipe.setup(EmptyStateType.FavoritesRecipe, null, true)
        }
    }

    private fun showExercises() {
        // Mirrors showRecipes with the two grids and empty states swapped.
        currentType = ContentType.Exercise
        binding.rclRecipes.visibility = View.GONE
        binding.rclExercises.visibility = View.VISIBLE
        binding.emptyStateRecipe.setVisibility(false)

        val user = UserService.user
        val exercises = user?.exercises
        if (user != null && exercises != null) {
            val exerciseList = arrayListOf<String>()
            exerciseList.addAll(exercises)
            binding.rclExercises.adapter =
                FavoritesCellAdapter(exerciseList, ContentType.Exercise) { item, _ ->
                    val context = context
                    if (context != null && item != null) {
                        ContentCellUtility.openContentCell(context, item)
                    }
                }
            binding.emptyStateExercises.setup(EmptyStateType.FavoritesExercise, null, exerciseList.isEmpty())
        } else {
            // With no user or no exercise list, the empty state is set up for nothing to show.
            binding.emptyStateExercises.setup(EmptyStateType.FavoritesExercise, null, true)
        }
    }
}
