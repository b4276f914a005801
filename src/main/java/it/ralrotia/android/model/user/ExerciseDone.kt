/*
 * Realm record of when an exercise, keyed by its id, was last done.
 */
package it.ralrotia.android.model.user

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class ExerciseDone(
        @PrimaryKey var exerciseId: String = "",
        var lastDoneDate: Date = Date()
) : RealmObject()
