/*
 * Returns the default Realm instance, which the caller must close.
 */
package it.ralrotia.android.util

import io.realm.Realm

object RealmUtility {

    fun getRealmInstance(): Realm {
        return Realm.getDefaultInstance()
    }

}
