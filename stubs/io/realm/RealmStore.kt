/*
 * Stand-in for Realm (see Realm.kt): the store behind a configuration's file, and the schema that a
 * RealmMigration changes through DynamicRealm.
 */
package io.realm

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import io.realm.annotations.PrimaryKey
import java.io.File
import java.util.Date
import java.util.UUID

internal class RealmStore(private val file: File, private val configuration: RealmConfiguration) {

    private class Data(var version: Long = 0,
                       val schema: MutableMap<String, ClassSchema> = linkedMapOf(),
                       val objects: MutableMap<String, MutableMap<String, JsonElement>> = linkedMapOf())

    private val gson = GsonBuilder().registerTypeAdapter(Date::class.java, object : TypeAdapter<Date>() {
        override fun write(out: JsonWriter, value: Date?) { value?.let { out.value(it.time) } ?: out.nullValue() }
        override fun read(reader: JsonReader): Date = Date(reader.nextLong())
    }).create()

    private var data: Data = load()
    private var inTransaction = false

    init {
        // Only a version difference runs a migration in this stub, and with no migration set it
        // throws IllegalStateException; Realm also checks the file's schema against the model
        // classes, and throws RealmMigrationNeededException when a migration is needed and none is
        // given.
        if (file.exists() && data.version != configuration.schemaVersion) {
            require(data.version < configuration.schemaVersion) { "The file's schema version ${data.version} is newer than ${configuration.schemaVersion}" }
            val migration = configuration.migration
                ?: throw IllegalStateException("Migration is required from schema version ${data.version} to ${configuration.schemaVersion}")
            begin()
            migration.migrate(DynamicRealm(RealmSchema(data.schema)), data.version, configuration.schemaVersion)
            data.version = configuration.schemaVersion
            commit()
        }
    }

    private fun load(): Data =
        if (file.exists()) gson.fromJson(file.readText(), Data::class.java) else Data(configuration.schemaVersion)

    fun begin() {
        check(!inTransaction) { "The Realm is already in a write transaction" }
        inTransaction = true
    }

    fun commit() {
        check(inTransaction) { "No write transaction is open" }
        file.writeText(gson.toJson(data))
        inTransaction = false
    }

    fun cancel() {
        data = load()
        inTransaction = false
    }

    fun put(realmObject: RealmObject) {
        check(inTransaction) { "Changing Realm data can only be done from inside a transaction." }
        val clazz = realmObject.javaClass
        val fields = clazz.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }
        val keyField = fields.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }?.apply { isAccessible = true }
        data.schema.getOrPut(clazz.simpleName) {
            ClassSchema(fields.associateTo(linkedMapOf()) { it.name to it.type.simpleName }, linkedSetOf(), keyField?.name)
        }
        val key = keyField?.get(realmObject)?.toString() ?: UUID.randomUUID().toString()
        data.objects.getOrPut(clazz.simpleName) { linkedMapOf() }[key] = gson.toJsonTree(realmObject)
    }

    /**
     * This stub returns a new object read back from the stored JSON, unlike Realm, whose findFirst
     * gives a managed object that follows later changes.
     */
    fun <E : RealmObject> first(clazz: Class<E>): E? =
        data.objects[clazz.simpleName]?.values?.firstOrNull()?.let { gson.fromJson(it, clazz) }
}

internal class ClassSchema(val fields: MutableMap<String, String> = linkedMapOf(),
                           val indexed: MutableSet<String> = linkedSetOf(),
                           var primaryKey: String? = null)

/**
 * This stub's DynamicRealm offers only the schema, while Realm's also reads and changes objects.
 */
class DynamicRealm internal constructor(val schema: RealmSchema)

class RealmSchema internal constructor(private val classes: MutableMap<String, ClassSchema>) {
    fun create(className: String): RealmObjectSchema {
        require(className !in classes) { "Class already exists: $className" }
        return RealmObjectSchema(className, classes.getOrPut(className) { ClassSchema() })
    }

    fun get(className: String): RealmObjectSchema? = classes[className]?.let { RealmObjectSchema(className, it) }
}

class RealmObjectSchema internal constructor(val className: String, private val schema: ClassSchema) {
    fun addField(fieldName: String, fieldType: Class<*>, vararg attributes: FieldAttribute): RealmObjectSchema {
        require(fieldName !in schema.fields) { "Field already exists in '$className': $fieldName" }
        schema.fields[fieldName] = fieldType.simpleName
        // FieldAttribute.REQUIRED is ignored in this stub, unlike Realm, where it makes the field
        // not nullable.
        if (FieldAttribute.INDEXED in attributes) addIndex(fieldName)
        if (FieldAttribute.PRIMARY_KEY in attributes) addPrimaryKey(fieldName)
        return this
    }

    fun addRealmListField(fieldName: String, objectSchema: RealmObjectSchema?): RealmObjectSchema {
        require(fieldName !in schema.fields) { "Field already exists in '$className': $fieldName" }
        schema.fields[fieldName] = "RealmList<${objectSchema?.className}>"
        return this
    }

    fun addIndex(fieldName: String): RealmObjectSchema {
        require(fieldName in schema.fields) { "Field does not exist: $fieldName" }
        check(schema.indexed.add(fieldName)) { "Field is already indexed: $fieldName" }
        return this
    }

    fun removeIndex(fieldName: String): RealmObjectSchema {
        check(schema.indexed.remove(fieldName)) { "Field is not indexed: $fieldName" }
        return this
    }

    fun addPrimaryKey(fieldName: String): RealmObjectSchema {
        require(fieldName in schema.fields) { "Field does not exist: $fieldName" }
        check(schema.primaryKey == null) { "$className already has a primary key: ${schema.primaryKey}" }
        schema.primaryKey = fieldName
        schema.indexed.add(fieldName)
        return this
    }

    fun removePrimaryKey(): RealmObjectSchema {
        check(schema.primaryKey != null) { "$className has no primary key" }
        schema.primaryKey = null
        return this
    }
}

enum class FieldAttribute { INDEXED, PRIMARY_KEY, REQUIRED }
