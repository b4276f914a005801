/*
 * Shows a recipe list for one category by placing a RecipeFragment in frame_container, locked to
 * portrait with the action bar hidden. The category comes from the launching intent's extras under
 * Constants.KEY_CATEGORY. If that extra is missing, the fragment is created with a null category.
 * If it holds another type, the cast throws.
 */
package it.ralrotia.android.activity.recipe

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import it.ralrotia.android.R
import it.ralrotia.android.core.Constants
import it.ralrotia.android.databinding.ActivityRecipeCategoryBinding
import it.ralrotia.android.fragment.RecipeFragment
import it.ralrotia.android.model.recipe.RecipeCategory

class RecipeCategoryActivity: AppCompatActivity() {
    // -- Variables
    private lateinit var viewBinding: ActivityRecipeCategoryBinding

    // -- Life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // - Setup ViewBinding
        viewBinding = ActivityRecipeCategoryBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        supportActionBar?.hide()
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // - Load data
        val category: RecipeCategory? = intent.extras?.get(Constants.KEY_CATEGORY) as RecipeCategory?

        // - Setup Fragment
        supportFragmentManager.beginTransaction().replace(R.id.frame_container, RecipeFragment.newInstance(category)).commit()
    }
}
