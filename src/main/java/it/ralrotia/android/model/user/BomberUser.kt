/*
 * Realm-persisted user profile keyed by a random UUID. Gender is stored as its enum name and
 * rebuilt through valueOf on each read.
 */
package it.ralrotia.android.model.user

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

/**
 * Il tuo utente
 */

open class BomberUser() : RealmObject() {
    @PrimaryKey
    var id: String = UUID.randomUUID().toString()
    var name: String = ""
    var pro: Boolean = false
    var exercises: RealmList<String> = RealmList()
    var recipes: RealmList<String> = RealmList()

    /**
     * valueOf throws if the stored name matches no Gender constant.
     */
    private var enumDescription = Gender.Other.name
    var gender: Gender
        get() = Gender.valueOf(enumDescription)
        set(v) {
            enumDescription = v.name
        }

    constructor(name: String, gender: Gender?) : this() {
        this.name = name
        // A null gender keeps the default Other.
        gender?.let { this.gender = it }
    }
}
