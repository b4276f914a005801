/*
 * Shows one nutritional value as a label, a number and a unit. The constructors inflate a
 * wrap-content layout and find its three text views. setup chooses the label and unit strings from
 * the NutritionType and writes the number. Every type sets both strings, so a later setup fully
 * replaces the text from an earlier one.
 */
package it.ralrotia.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import it.ralrotia.android.R
import it.ralrotia.android.util.ResourceUtility

class NutritionalValueView : ConstraintLayout {
    //region -------------------- PROPRIETIES --------------------

    private var view: View? = null
    private var title: AppCompatTextView? = null
    private var value: AppCompatTextView? = null
    private var measureUnit: AppCompatTextView? = null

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
        view = View.inflate(context, R.layout.view_nutritional_value, null)
        // The view wraps its content in both directions, so its size comes from its text.
        view?.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
        addView(view)
    }

    private fun initWidget() {
        view?.clipToOutline = true
        title = view?.findViewById(R.id.txt_title)
        value = view?.findViewById(R.id.txt_value)
        measureUnit = view?.findViewById(R.id.txt_measure_unit)
    }
//endregion

    //region -------------------- SET UP --------------------

    fun setup(type: NutritionType, value: Long) {

        // Each of the five types maps to its own label string resource and unit string resource.
        when (type) {
            NutritionType.Calories -> {

                title?.text = ResourceUtility.getString(R.string.recipeDetails_calories)
                measureUnit?.text = ResourceUtility.getString(R.string.calories_unit)
            }
            NutritionType.Protein -> {
                title?.text = ResourceUtility.getString(R.string.recipeDetails_proteins)
                measureUnit?.text = ResourceUtility.getString(R.string.proteins_unit)
            }
            NutritionType.Fat -> {
                title?.text = ResourceUtility.getString(R.string.recipeDetails_fat)
                measureUnit?.text = ResourceUtility.getString(R.string.fat_unit)
            }
            NutritionType.Carbohydrate -> {
                title?.text = ResourceUtility.getString(R.string.recipeDetails_carbohydrate)
               measureUnit?.text = ResourceUtility.getString(R.string.carbohydrate_unit)
            }
            NutritionType.Sugar -> {
                title?.text = ResourceUtility.getString(R.string.recipeDetails_sugar)
                measureUnit?.text = ResourceUtility.getString(R.string.sugar_unit)
            }
        }

         // this.value is the text view, while the bare value parameter is the number.
         // Long.toString shows it with no grouping or decimals, so 1250 becomes "1250".
         this.value?.text = value.toString()
    }

    //endregion
}
