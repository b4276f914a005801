/*
 * Shows one recipe ingredient as its name and its quantity with a unit. When the ingredient has a
 * link, it also shows a cart icon and opens the link on click. The constructors inflate a
 * full-width layout and find the widgets, and setup fills them. A view with a non-blank link keeps
 * the layout's cart and title background and gets a click listener. A view without one loses both.
 */
package it.ralrotia.android.view

import android.content.Context
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import it.ralrotia.android.R
import it.ralrotia.android.model.recipe.RecipeIngredient

class IngredientView : ConstraintLayout {
    //region -------------------- PROPRIETIES --------------------

    private var view: View? = null
    private var title: AppCompatTextView? = null
    private var titleCl: ConstraintLayout? = null
    private var cart: AppCompatImageView? = null
    private var value: AppCompatTextView? = null

    //endregion

    //region -------------------- LIVE CICLE --------------------

    constructor(context: Context ): super(context) {
        this.initView()
        this.initWidget()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.initView()
        this.initWidget()
    }



    private fun initView() {
        view = View.inflate(context, R.layout.view_ingredient, null)
        view?.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT)
        addView(view)
    }

    private fun initWidget() {
        view?.clipToOutline = true
        title = view?.findViewById(R.id.txt_title)
        titleCl = view?.findViewById(R.id.title_cl)
        cart = view?.findViewById(R.id.img_cart)
        value = view?.findViewById(R.id.txt_value)
    }
//endregion

    //region -------------------- SET UP --------------------

    fun setup(ingredient: RecipeIngredient) {
        title?.text = ingredient.name

        // A null or blank quantity becomes an empty string before the unit is added.
        var valueString = ingredient.quantity?.takeIf { it.isNotBlank() } ?: ""
        // The unit is appended only when it is not blank. For example, quantity "200" and unit "g"
        // give "200 g", while "2" with a blank unit stays "2".
        if (ingredient.measurementUnit.isNotBlank()) {
            valueString += " ${ingredient.measurementUnit}"
        }
        value?.text = valueString

        // Se l'url (link) dell ingrediente è non vuoto
        ingredient.link?.let { link ->
            if (link.isNotBlank()) {
                // Opens the link with ACTION_VIEW; a link that no app can open does nothing.
                view?.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(link)
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    
                }
                
                // Returning here skips the steps below that hide the cart and clear the title
                // background.
                return
            }
        }

        // Altrimenti rimuovo il carrello e il background
        titleCl?.background = null
        // GONE rather than INVISIBLE, so the cart's space is given back to the layout.
        cart?.visibility = View.GONE
        // ..e lascio la view NON CLICCABILE

    }

    //endregion
}
