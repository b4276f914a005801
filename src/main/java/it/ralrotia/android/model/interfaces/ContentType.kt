/*
 * Closed set of content kinds, Recipe or Exercise, with extension functions mapping each kind to
 * its placeholder category text, drawable and colour resources.
 */
package it.ralrotia.android.model.interfaces

import it.ralrotia.android.R
import it.ralrotia.android.util.ResourceUtility
import java.io.Serializable

sealed class ContentType : Serializable {

    object Recipe : ContentType()
    object Exercise : ContentType()

}

/**
 * Resolves a localized string through ResourceUtility at call time; the other mappers return raw
 * resource ids.
 */
fun ContentType.placeHolderCategory(): String =
    when (this) {
        ContentType.Recipe -> ResourceUtility.getString(R.string.recipes_categoryPlaceholder)
        ContentType.Exercise -> ResourceUtility.getString(R.string.exercises_categoryPlaceholder)
    }

/**
 * Returns resource ids, not resolved drawables or colours, so callers must resolve them
 * themselves.
 */
fun ContentType.image(): Int =
    when (this) {
        ContentType.Recipe -> R.drawable.ic_cardfood
        ContentType.Exercise -> R.drawable.ic_cardworkout
    }


fun ContentType.color(): Int =
    when (this) {
        ContentType.Recipe -> R.color.colorCottoOrangeAlpha20
        ContentType.Exercise -> R.color.colorCottoGreenAlpha24
    }

fun ContentType.placeHolderColor(): Int =
    when (this) {
        ContentType.Recipe -> R.color.colorCottoOrange
        ContentType.Exercise -> R.color.colorCottoGreen
    }
