/* Stand-in for Realm's @PrimaryKey (see io/realm/Realm.kt): marks the field that keys stored objects. */
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
