/*
 * Opens a recipe or exercise cell: premium-only cells go to the upgrade screen, and others go to
 * the detail screen for their type, each screen receiving the cell as a Serializable extra under
 * the same key.
 */
package it.ralrotia.android.util

import android.content.Context
import android.content.Intent
import it.ralrotia.android.activity.BecomeProActivity
import it.ralrotia.android.activity.exercise.ExerciseDetailActivity
import it.ralrotia.android.activity.recipe.RecipeDetailActivity
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import it.ralrotia.android.model.interfaces.ContentType
import java.io.Serializable

/*
    Content Cell Utility
    - Common functions for Recipe & Exercise
 */
object ContentCellUtility {

    fun openContentCell(context: Context, contentCell: ContentCellRepresentable){
        // The premium check comes first, so a premium recipe or exercise never reaches its detail
        // screen from here.
        if (contentCell.mustBePremium) {
            val intent = Intent(context, BecomeProActivity::class.java)
            // The cast throws ClassCastException unless the cell implements Serializable.
            intent.putExtra("INTENT_EXTRA_CONTENT_CELL_KEY", contentCell as Serializable)
            context.startActivity(intent)
        } else {
            // Content types other than Recipe and Exercise fall into the empty branch and open
            // nothing.
            when (contentCell.contentType){
                ContentType.Recipe -> {
                    val intentDetail = Intent(context, RecipeDetailActivity::class.java)
                    intentDetail.putExtra("INTENT_EXTRA_CONTENT_CELL_KEY", contentCell as Serializable)
                    context.startActivity(intentDetail)
                }
                ContentType.Exercise -> {
                    val intentDetail = Intent(context, ExerciseDetailActivity::class.java)
                    intentDetail.putExtra("INTENT_EXTRA_CONTENT_CELL_KEY", contentCell as Serializable)
                    context.startActivity(intentDetail)
                }
                else -> {}
            }
        }
    }

}
