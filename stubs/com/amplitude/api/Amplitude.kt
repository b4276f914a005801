/* Stand-in for Amplitude's analytics SDK, which no registry here serves: it records what the app gives it. */
package com.amplitude.api

import android.content.Context
import org.json.JSONObject

class Amplitude private constructor() {
    var apiKey: String? = null
        private set
    var userId: String? = null
        private set
    val events = ArrayList<Pair<String, JSONObject?>>()
    val userProperties = HashMap<String, String>()
    val revenues = ArrayList<Revenue>()

    fun initialize(context: Context, apiKey: String) = apply { this.apiKey = apiKey }

    fun logEvent(eventType: String) = logEvent(eventType, null)

    /**
     * Events stay in this list in this stub, where Amplitude's SDK uploads them to its servers.
     */
    fun logEvent(eventType: String, eventProperties: JSONObject?) {
        events.add(eventType to eventProperties)
    }

    fun setUserId(userId: String?) = apply { this.userId = userId }

    fun identify(identify: Identify) {
        userProperties.putAll(identify.values)
    }

    fun logRevenueV2(revenue: Revenue) {
        revenues.add(revenue)
    }

    companion object {
        private val instance = Amplitude()

        @JvmStatic
        fun getInstance() = instance
    }
}

class Identify {
    internal val values = HashMap<String, String>()

    fun set(property: String, value: String) = apply { values[property] = value }
}

class Revenue {
    var productId: String? = null
        private set
    var price = 0.0
        private set
    var quantity = 1
        private set
    var receipt: String? = null
        private set

    fun setProductId(productId: String) = apply { this.productId = productId }

    fun setPrice(price: Double) = apply { this.price = price }

    fun setQuantity(quantity: Int) = apply { this.quantity = quantity }

    /**
     * The signature is dropped here; Amplitude's Revenue keeps it beside the receipt.
     */
    fun setReceipt(receipt: String, receiptSignature: String) = apply { this.receipt = receipt }
}
