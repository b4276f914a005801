package it.ralrotia.android.service

import android.app.Activity
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.amplitude.api.Revenue

import it.ralrotia.android.CottoApplication
import it.ralrotia.android.core.support.Events
import it.ralrotia.android.core.support.UserProperty
import it.ralrotia.android.core.support.ViewName

import org.json.JSONObject

/**
 * Modulo che si occupa di gestire gli SDK analytics (Firebase, Amplitude e Facebook).
 *
 * Queste funzioni semplificano l'utilizzo degli SDK, mostrando solo le informazioni
 * necessarie ai fini della comprensione del funzionamento dell'applicazione e sfruttando
 * tipi personalizzati ([ViewName], [Events], [UserProperty]).
 */
object AnalyticsLogger {

    /**
     * Imposta lo screen corrente per l'SDK e registra un evento di impression
     *
     * @param screen Il valore dello screen
     * @param screenClass il nome della classe
     */
    fun setScreen(activity: Activity, screen: ViewName, screenClass: String) {
        CottoApplication.firebaseAnalytics.setCurrentScreen(activity, screen.stringValue, screenClass)
        log(Events.Impression, screen)
    }

    /**
     * Un metodo per il logging di un evento
     *
     * @param event L'evento da registrare
     * @param view La vista di provenienza, usata come prefisso del nome dell'evento
     * @param parameters I parametri aggiuntivi da registrare
     */
    fun log(event: Events, view: ViewName? = null, parameters: Map<String, String>? = null) {
        // With a view, the event name becomes the view's string value plus an underscore plus the
        // event's, e.g. "home" and "click" give "home_click"; without a view it is the bare event
        // string.
        val eventName = prefix(view) + event.stringValue

        CottoApplication.firebaseAnalytics.logEvent(eventName, firebaseParameters(parameters))

        // A null map sends events with no properties to Amplitude and Facebook, while Firebase
        // receives a null bundle from firebaseParameters.
        if (parameters == null) {
            Amplitude.getInstance().logEvent(eventName)
            CottoApplication.facebookAnalytics.logEvent(eventName)
        } else {
            Amplitude.getInstance().logEvent(eventName, JSONObject(parameters))
            // The map is spread into key-value pairs, so every parameter reaches the Facebook
            // bundle as a String, matching the Firebase bundle and the Amplitude JSON.
            CottoApplication.facebookAnalytics.logEvent(eventName, bundleOf(*parameters.toList().toTypedArray()))
        }
    }

    // region User Information

    /// Imposta informazioni su l'utente che utilizza l'app
    fun set(userId: String? = null) {
        // A null id is ignored rather than clearing the user id already set on Firebase and
        // Amplitude.
        userId?.let {
            CottoApplication.firebaseAnalytics.setUserId(it)
            Amplitude.getInstance().setUserId(userId)
        }
    }

    /**
     * Imposta una preferenza dell'utente
     *
     * @param userProperty Un valore personalizzato
     * @param key una chiave tratta da [it.ralrotia.android.core.support.UserProperty]
     */
    fun set(userProperty: String , key: UserProperty) {
        CottoApplication.firebaseAnalytics.setUserProperty(key.stringValue, userProperty)

        // Amplitude takes user properties through an Identify operation, so one is built with the
        // single key and sent on its own.
        Identify().apply { set(key.stringValue, userProperty) }.also {
            Amplitude.getInstance().identify(it)
        }
    }

    // endregion

    // region Helpers

    /**
     * Funzione utilizzata per standardizzare il prefisso posto prima dell'azione
     */
    fun prefix(view: ViewName? = null): String {
        return if (view == null) "" else "${view.stringValue}_"
    }

    /**
     * Funzione utilizzata per standardizzare i parametri necessari all'SDK di Firebase
     */
    fun firebaseParameters(parameters: Map<String, String>? = null): Bundle? {
        // An empty map still yields an empty Bundle; only a null map yields null.
        return if (parameters == null) null else Bundle().apply {
            parameters.forEach {
                putString(it.key, it.value)
            }
        }
    }

    // endregion

    // region Ecommerce

    fun logPurchase(productId: String, quantity: Int, price: Double) {
        // Revenue goes to Amplitude only; Firebase and Facebook receive no purchase event.
        Revenue().apply {
            setProductId(productId)
            setPrice(price)
            setQuantity(quantity)
        }.also {
            Amplitude.getInstance().logRevenueV2(it)
        }
    }

    // endregion


}

// region Kotlin Extensions

fun Activity.setScreenAnalytics(screen: ViewName) {
    // The runtime class name is used, so a subclass reports its own name.
    AnalyticsLogger.setScreen(this, screen, this.javaClass.simpleName)
}

fun Fragment.setScreenAnalytics(screen: ViewName) {
    // activity is null when the fragment is not attached, and !! then throws, so call this only
    // while attached.
    AnalyticsLogger.setScreen(this.activity!!, screen, this.javaClass.simpleName)
}

// endregion
