package it.ralrotia.android.core

import it.ralrotia.android.manager.RealmManager

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide singleton state: a debug flag, one shared RealmManager and an atomically updated
 * unsupported-phone flag.
 */
object AppEnvironment {

    var debug = false
    val realmManager = RealmManager()
    val phoneNotSupported = AtomicBoolean(false)


}
