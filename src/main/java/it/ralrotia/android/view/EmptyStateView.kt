/*
 * Shows a full-size message with a title, a body and an optional reload button. Setup picks the
 * texts by EmptyStateType and attaches the caller's callback to the button. It then applies the
 * requested visibility through setVisibility, which shows or hides only the inflated content and
 * not this container.
 */
package it.ralrotia.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import it.ralrotia.android.R
import it.ralrotia.android.util.ResourceUtility

class EmptyStateView : ConstraintLayout {

    var view: View? = null
    var title: AppCompatTextView? = null
    var body: AppCompatTextView? = null
    var button: AppCompatButton? = null

    constructor(context: Context) : super(context) {
        initView()
        initWidget()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        initWidget()
    }

    /**
     * Runs before initWidget, which finds the title, body and button inside the view inflated
     * here.
     */
    private fun initView() {
        this.view = inflate(context, R.layout.view_empty_state, null)
        // The inflated content fills this view in both directions.
        this.view?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(this.view)
    }

    private fun initWidget() {
        this.view?.clipToOutline = true

        this.title = this.view?.findViewById(R.id.txt_title)
        this.body = this.view?.findViewById(R.id.txt_body)
        this.button = this.view?.findViewById(R.id.btn_reload)
    }

    /**
     * Only Generic shows the button; every other type hides it. Because visible defaults to false,
     * a call that leaves it out keeps the content hidden.
     */
    fun setup(type: EmptyStateType, callback: EmptyStateCallBack? = null, visible: Boolean = false) {

        when (type) {
            EmptyStateType.Generic -> {
                this.title?.text = ResourceUtility.getString(R.string.emptyState_generic_title)
                this.body?.text = ResourceUtility.getString(R.string.emptyState_generic_body)
                this.button?.text = ResourceUtility.getString(R.string.emptyState_generic_button)
                this.button?.visibility = View.VISIBLE
            }
            EmptyStateType.NoContent -> {
                this.title?.text = ResourceUtility.getString(R.string.emptyState_noContent_title)
                this.body?.text = ResourceUtility.getString(R.string.emptyState_noContent_body)
                this.button?.visibility = View.GONE
            }
            EmptyStateType.Search -> {
                this.title?.text = ResourceUtility.getString(R.string.emptyState_search_title)
                this.body?.text = ResourceUtility.getString(R.string.emptyState_search_body)
                this.button?.visibility = View.GONE
            }
            EmptyStateType.Filter -> {
                this.title?.text = ResourceUtility.getString(R.string.emptyState_filter_title)
                this.body?.text = ResourceUtility.getString(R.string.emptyState_filter_body)
                this.button?.visibility = View.GONE
            }
            EmptyStateType.FavoritesExercise -> {
                this.title?.text = ResourceUtility.getString(R.string.emptyState_favorites_exercise_title)
                this.body?.text = ResourceUtility.getString(R.string.emptyState_favorites_exercise_body)
                this.button?.visibility = View.GONE
            }
            EmptyStateType.FavoritesRecipe -> {
                this.title?.text = ResourceUtility.getString(R.string.emptyState_favorites_recipe_title)
                this.body?.text = ResourceUtility.getString(R.string.emptyState_favorites_recipe_body)
                this.button?.visibility = View.GONE
            }
        }

        // A null callback keeps whatever listener an earlier call attached to the button.
        callback?.let { cb ->
            this.button?.setOnClickListener {
                cb.buttonPressed()
            }
        }

        setVisibility(visible)
    }

    /**
     * Overloads View.setVisibility with a Boolean and acts only on the inflated child, leaving
     * this container's own visibility unchanged. When shown, the child gets full-size layout
     * params again and is brought to the front of this layout.
     */
    fun setVisibility(visible: Boolean) {
        this.view?.visibility = if (visible) View.VISIBLE else View.GONE

        if (visible) {
            this.view?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            this.view?.bringToFront()
        }
    }
}
