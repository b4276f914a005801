package it.ralrotia.android

import com.android.billingclient.api.PlayStoreStandIn
import com.google.gson.Gson
import it.ralrotia.android.service.SessionService
import it.ralrotia.android.service.UserService

/**
 * Robolectric keeps one class loader for all tests, so the app's singletons outlive a test while
 * each test gets a new Application, files and preferences: forget what the singletons cached.
 */
fun resetServices() {
    // Nulling these fields makes UserService load the user and the done list again, from this
    // test's own storage.
    listOf("_user", "exerciseDoneList").forEach { name ->
        UserService::class.java.getDeclaredField(name).apply { isAccessible = true }.set(UserService, null)
    }
    // Callbacks left by an earlier test's screens would otherwise still run when the user changes.
    userChangeCallbacks().clear()
    SessionService.validRedeemCode = false
    // The store forgets earlier tests' purchases and the billing clients of their Applications.
    fun storeList(name: String) = PlayStoreStandIn::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null) as ArrayList<*>
    storeList("purchases").clear()
    // Only the newest billing client, the one made for this test's Application, stays; an empty
    // list stays empty.
    storeList("clients").let { clients -> clients.retainAll(listOf(clients.lastOrNull())) }
}

/** The callbacks that UserService calls when the user changes. */
fun userChangeCallbacks(): ArrayList<*> =
    UserService::class.java.getDeclaredField("userChangeCallbacks").apply { isAccessible = true }.get(UserService) as ArrayList<*>

/** The app's models come from the server as JSON. */
inline fun <reified T> fromJson(json: String): T = Gson().fromJson(json, T::class.java)
