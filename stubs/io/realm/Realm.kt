/*
 * Stand-in for Realm's Android database (io.realm), which needs Android-only native libraries and a
 * bytecode transformer that the JVM host (Robolectric) cannot run. A small working object store with
 * the members the app calls: one JSON file per configuration in the app's files folder, objects kept
 * by class and primary key, written when a transaction commits, opened through the configuration's
 * schema version and migration.
 */
package io.realm

import android.content.Context
import java.io.File

class Realm private constructor(private val store: RealmStore) {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    companion object {
        private var folder: File? = null
        private var defaultConfiguration: RealmConfiguration? = null
        private val stores = HashMap<String, RealmStore>()

        @JvmStatic
        fun init(context: Context) {
            folder = context.filesDir
            defaultConfiguration = RealmConfiguration.Builder().build()
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultConfiguration(): RealmConfiguration? = defaultConfiguration

        @JvmStatic
        fun getDefaultInstance(): Realm {
            val configuration = defaultConfiguration ?: throw IllegalStateException("Call Realm.init(Context) first")
            val file = File(folder, configuration.name)
            // Unlike Realm, any thread may use the returned instance.
            return synchronized(stores) { Realm(stores.getOrPut(file.path) { RealmStore(file, configuration) }) }
        }
    }

    fun beginTransaction() = store.begin()

    fun commitTransaction() = store.commit()

    fun cancelTransaction() = store.cancel()

    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
        } catch (e: Throwable) {
            cancelTransaction()
            throw e
        }
        commitTransaction()
    }

    fun insertOrUpdate(realmObject: RealmObject) = store.put(realmObject)

    /**
     * Unlike Realm, which returns a managed copy, this returns the given object itself.
     */
    fun <E : RealmObject> copyToRealmOrUpdate(realmObject: E): E {
        store.put(realmObject)
        return realmObject
    }

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(store, clazz)

    /** Instances of a configuration share its store, which stays open for the others: nothing to release. */
    fun close() {}
}

class RealmQuery<E : RealmObject> internal constructor(private val store: RealmStore, private val clazz: Class<E>) {
    fun findFirst(): E? = store.first(clazz)
}

abstract class RealmObject

/** A list field of a stored object; stored with its owner. */
class RealmList<E> : ArrayList<E>()

interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}

class RealmConfiguration private constructor(val name: String, val schemaVersion: Long, val migration: RealmMigration?) {
    class Builder {
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null

        fun schemaVersion(schemaVersion: Long) = apply { this.schemaVersion = schemaVersion }

        fun migration(migration: RealmMigration) = apply { this.migration = migration }

        fun build() = RealmConfiguration("default.realm", schemaVersion, migration)
    }
}
