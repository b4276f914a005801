/*
 * Kinds of nutritional value that NutritionalValueView can display.
 */
package it.ralrotia.android.view

enum class NutritionType  {
    Calories , Protein , Fat , Carbohydrate , Sugar
}
