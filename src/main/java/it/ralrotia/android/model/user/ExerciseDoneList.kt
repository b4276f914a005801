/*
 * Realm container for ExerciseDone records; the fixed default key "1" makes default instances
 * share one row.
 */
package it.ralrotia.android.model.user

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ExerciseDoneList : RealmObject() {
    @PrimaryKey
    var id: String = "1"
    var exercises: RealmList<ExerciseDone> = RealmList()
}
