/*
 * User gender options, each constant supplying a drawable icon, a localized onboarding title
 * looked up through ResourceUtility, and a fixed lowercase key from userProperty. BomberUser
 * stores the constant's name, so renaming a constant breaks valueOf on saved records.
 */
package it.ralrotia.android.model.user

import it.ralrotia.android.R
import it.ralrotia.android.util.ResourceUtility

/**
 * Il genere dell'utente loggato
 */

enum class Gender {
    Male {
        override fun icon(): Int? {
            return R.drawable.ic_genderman
        }


        override fun title(): String {
            return ResourceUtility.getString(R.string.onboarding_gender_male)
        }

        override fun userProperty(): String {
            return "male"
        }

    },
    Female {
        override fun icon(): Int? {
            return R.drawable.ic_genderwoman
        }

        override fun title(): String {
            return ResourceUtility.getString(R.string.onboarding_gender_female)
        }

        override fun userProperty(): String {
            return "female"
        }
    },
    /**
     * Other has its own title, neutral icon and key.
     */
    Other {
        override fun icon(): Int? {
            return R.drawable.ic_genderneutral
        }

        override fun title(): String {
            return ResourceUtility.getString(R.string.onboarding_gender_other)
        }

        override fun userProperty(): String {
            return "other"
        }
    };

    /**
     * The return type is nullable, though every constant here returns a drawable.
     */
    abstract fun icon(): Int?
    abstract fun title(): String
    /**
     * These lowercase keys differ from the constant names, which persistence uses instead.
     */
    abstract fun userProperty(): String
}
