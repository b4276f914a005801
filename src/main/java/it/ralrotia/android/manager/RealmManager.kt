package it.ralrotia.android.manager

import io.realm.Realm
import io.realm.RealmObject

class RealmManager {
    /**
     * Each access opens a fresh default Realm instance rather than caching one.
     */
    private val realm: Realm get() = Realm.getDefaultInstance()

    fun <T : RealmObject> create(record : T) {
        val realm = this.realm
        // Insert-or-update means a record whose primary key already exists replaces the stored one
        // instead of failing.
        // A failed write is cancelled, and the instance opened for it is closed either way.
        try {
            realm.beginTransaction()
            realm.insertOrUpdate(record)
            realm.commitTransaction()
        } catch (e: Exception) {
            realm.cancelTransaction()
            throw e
        } finally {
            realm.close()
        }
    }
}
