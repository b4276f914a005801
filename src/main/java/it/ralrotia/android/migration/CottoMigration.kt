/*
 * Realm schema migration that moves a stored database forward one version at a time. From version
 * 0 it creates the ExerciseDone and ExerciseDoneList classes and their fields. From version 1 it
 * rebuilds the index and primary key on exerciseId. Most steps swallow the exception Realm raises
 * when the target is already in place or absent, so they can run against a partly migrated schema.
 */
package it.ralrotia.android.migration

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.Date

class CottoMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        var currentVersion = oldVersion
        if (currentVersion == 0L) {
            try {
                realm.schema.create("ExerciseDone")
            } catch (exception: IllegalArgumentException) {
            }
            realm.schema.get("ExerciseDone")?.let {
                // An exception means the field already exists in the schema
                try {
                    it.addField("exerciseId", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                } catch (exception: IllegalArgumentException) {
                }
                try {
                    it.addField("lastDoneDate", Date::class.java, FieldAttribute.REQUIRED)
                } catch (exception: IllegalArgumentException) {
                }

                try {
                    realm.schema.create("ExerciseDoneList")
                } catch (e: IllegalArgumentException) {
                }
                realm.schema.get("ExerciseDoneList")?.let {
                    try {
                        it.addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    } catch (exception: IllegalArgumentException) {
                    }
                    try {
                        it.addRealmListField("exercises", realm.schema.get("ExerciseDone"))
                    } catch (exception: IllegalArgumentException) {
                    }
                }
            }

            // Advancing the local counter lets the version-1 block run in the same call, so a
            // version-0 database gets both steps.
            ++currentVersion
        }
        if (currentVersion == 1L) {
            realm.schema.get("ExerciseDone")?.let {
                try {
                    // Dropping any existing index first lets addIndex below succeed; a field with
                    // no index throws IllegalStateException, which is ignored.
                    it.removeIndex("exerciseId")
                } catch (exception: IllegalStateException) {
                }
                it.addIndex("exerciseId")

                try {
                    it.removePrimaryKey()
                } catch (exception: IllegalStateException) {
                }
                it.addPrimaryKey("exerciseId")
            }
        }
    }
}
