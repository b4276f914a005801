/*
 * Stand-in for Google Play Billing 3.x (com.android.billingclient), whose 3.x API (Purchase.getSku,
 * queryPurchases(String)) no registry here serves, and whose store needs Google Play. It answers
 * unpaid: the store offers the app's two plans (monthly and annual, each with a plain price) and holds
 * no purchase; launching a purchase finds no store, so nobody becomes pro that way, and only a test's
 * own call to PlayStoreStandIn.addPurchase adds a purchase.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object BillingResponseCode {
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_ALREADY_OWNED = 7
    }

    object SkuType {
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases() = this

        /**
         * Play Billing 3.x's build() throws unless a listener was set and enablePendingPurchases
         * was called; this stub checks neither.
         */
        fun build() = BillingClient(listener).also { PlayStoreStandIn.clients.add(it) }
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }

    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        // Reports success at once, on the caller's thread. Play Billing binds to the Play Store
        // service and answers later. onBillingServiceDisconnected is never called here.
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), PlayStoreStandIn.skuDetails.filter { it.sku in params.skusList })
    }

    fun queryPurchases(skuType: String) =
        Purchase.PurchasesResult(BillingResult(BillingResponseCode.OK), PlayStoreStandIn.purchases.filter { it.skuType == skuType })

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = PlayStoreStandIn.purchases.firstOrNull { it.purchaseToken == params.purchaseToken }
        purchase?.isAcknowledged = true
        listener.onAcknowledgePurchaseResponse(BillingResult(if (purchase != null) BillingResponseCode.OK else BillingResponseCode.SERVICE_UNAVAILABLE))
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) =
        BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "No store on this device")

    internal fun notifyPurchases(purchases: List<Purchase>) {
        listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), purchases)
    }
}

/** The store's state: the app's two plans, and no purchase unless a test adds one. */
object PlayStoreStandIn {
    internal val clients = ArrayList<BillingClient>()
    internal val skuDetails = arrayListOf(
        SkuDetails("bomber_pro_month_4", "€4.99", 4_990_000),
        SkuDetails("bomber_pro_year_4", "€29.99", 29_990_000)
    )
    internal val purchases = ArrayList<Purchase>()

    /** For tests only: the user buys [sku] in the store; each billing client's listener is told. */
    fun addPurchase(sku: String, skuType: String = BillingClient.SkuType.SUBS) {
        val purchase = Purchase(sku, skuType, "token-$sku-${purchases.size}")
        purchases.add(purchase)
        clients.forEach { it.notifyPurchases(listOf(purchase)) }
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

class Purchase internal constructor(val sku: String, internal val skuType: String, val purchaseToken: String) {
    object PurchaseState {
        const val PURCHASED = 1
    }

    class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>?)

    val purchaseState = PurchaseState.PURCHASED
    /**
     * Always empty in this stub; a Play purchase carries a signature from the store.
     */
    val signature = ""
    var isAcknowledged = false
        internal set
}

class SkuDetails(val sku: String, val price: String, val priceAmountMicros: Long)

class SkuDetailsParams private constructor(val skusList: List<String>, val skuType: String) {
    class Builder internal constructor() {
        private var skusList = listOf<String>()
        private var skuType = BillingClient.SkuType.SUBS

        fun setSkusList(skusList: List<String>) = apply { this.skusList = skusList }

        fun setType(skuType: String) = apply { this.skuType = skuType }

        fun build() = SkuDetailsParams(skusList, skuType)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken = ""

        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }

        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails) {
    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null

        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }

        fun build() = BillingFlowParams(skuDetails!!)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
