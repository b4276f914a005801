/*
 * Wraps Google Play Billing for subscriptions. initGooglePlayBilling stores the context, builds a
 * client whose purchase listener routes each result, and connects; on a successful setup it loads
 * SKU details into skuHashMap, sets billingInitialized, and only then queries owned subscriptions.
 * handlePurchases receives both listener results and query results: it acknowledges new purchases,
 * logs analytics and Amplitude revenue, then makes the user pro or removes pro. launchPurchase
 * opens the Play flow, whose outcome comes back through the listener. initGooglePlayBilling must
 * run first, because context is lateinit and billingClient stays null until then.
 */
package it.ralrotia.android.service

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.amplitude.api.Amplitude
import com.amplitude.api.Revenue
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import it.ralrotia.android.core.support.Events
import it.ralrotia.android.util.VersionUtility
import java.util.ArrayList
import java.util.HashMap

/**
 * A singleton, so the client, the flag and the SKU map are shared by every caller for the life of
 * the process.
 */
object BillingService {

    private const val TAG = "BillingService"

    /**
     * Reading this before initGooglePlayBilling throws UninitializedPropertyAccessException, and
     * the Toast paths read it.
     */
    private lateinit var context: Context
    /**
     * Every use goes through ?. so calls made before init do nothing, except that queryPurchases
     * still runs its callback.
     */
    private var billingClient: BillingClient? = null
    /**
     * Becomes true only after SKU details load successfully. It goes back to false on disconnect
     * or when launchBillingFlow returns a code other than OK.
     */
    var billingInitialized = false
        private set
    /**
     * Maps a SKU string to its details. Entries are only added or overwritten, never removed, and
     * the price for revenue logging is read from here.
     */
    val skuHashMap: HashMap<String, SkuDetails> = HashMap()

    /**
     * Each skuName must match a product id on Play. The MONTH entries feed the monthly analytics
     * events and the YEAR entries feed the annual ones.
     */
    enum class SkuList(val skuName: String) {
        BOMBER_PRO_MONTH("bomber_pro_month"),
        BOMBER_PRO_MONTH_2("bomber_pro_month_2"),
        BOMBER_PRO_MONTH_3("bomber_pro_month_3"),
        BOMBER_PRO_MONTH_4("bomber_pro_month_4"),
        BOMBER_PRO_MONTH_BF21("blackfriday21_month"),
        BOMBER_PRO_YEAR("bomber_pro_year"),
        BOMBER_PRO_YEAR_2("bomber_pro_year_2"),
        BOMBER_PRO_YEAR_3("bomber_pro_year_3"),
        BOMBER_PRO_YEAR_4("bomber_pro_year_4"),
        BOMBER_PRO_YEAR_BF21("blackfriday21_year")
    }

    fun initGooglePlayBilling(context: Context) {
        this.context = context

        // All outcomes of launched purchase flows arrive here, not at the launchPurchase call.
        val purchaseUpdateListener =
            PurchasesUpdatedListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingResponseCode.OK &&
                    purchases != null
                ) {
                    // OK is handled only when the list is non-null; an OK with a null list falls
                    // through to the error Toast.
                    handlePurchases(purchases)
                } else if (billingResult.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
                    // The item is already owned, so re-reading the owned subscriptions lets
                    // handlePurchases restore pro status.
                    queryPurchases {}
                } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED
                ) {
                    // Purchase canceled : send cancel analytics event
                    when (SessionService.subscriptionType) {
                        // The cancel event comes from SessionService.subscriptionType, not from
                        // the purchase. For example, BOMBER_PRO_YEAR_2 logs
                        // SubscriptionAnnualCancel, and null logs nothing.
                        SkuList.BOMBER_PRO_MONTH,
                        SkuList.BOMBER_PRO_MONTH_2,
                        SkuList.BOMBER_PRO_MONTH_3,
                        SkuList.BOMBER_PRO_MONTH_4,
                        SkuList.BOMBER_PRO_MONTH_BF21 -> AnalyticsLogger.log(
                            Events.SubscriptionMonthlyCancel
                        )
                        SkuList.BOMBER_PRO_YEAR,
                        SkuList.BOMBER_PRO_YEAR_2,
                        SkuList.BOMBER_PRO_YEAR_3,
                        SkuList.BOMBER_PRO_YEAR_4,
                        SkuList.BOMBER_PRO_YEAR_BF21 -> AnalyticsLogger.log(
                            Events.SubscriptionAnnualCancel
                        )
                        else -> {}
                    }
                } else {
                    // Handle any other error codes.
                    Toast.makeText(context, "Error", Toast.LENGTH_LONG).show()
                }
            }

        // Pending purchases have to be enabled when building the client.
        billingClient =
            BillingClient.newBuilder(context).setListener(purchaseUpdateListener)
                .enablePendingPurchases().build()

        // The connection is asynchronous; callers can't rely on billingInitialized right after
        // init returns.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                // With any other setup code the flag stays false and nothing retries here.
                if (responseCode == BillingResponseCode.OK) {
                    // Google Play Client has successfully set up. Enable App features that
                    // depend on billing.
                    querySkuDetails {
                        // Purchases are queried only after details load, so a newly acknowledged
                        // purchase can find its price in skuHashMap.
                        queryPurchases {}
                    }
                }
            }

            // Only the flag is cleared; no reconnection is attempted here.
            override fun onBillingServiceDisconnected() {
                // Google play billing service is disconnected
                billingInitialized = false
            }
        })
    }

    /**
     * Decides pro status from the whole list: at least one purchased subscription from SkuList
     * grants pro, and a null or empty list removes it.
     */
    private fun handlePurchases(purchasesList: List<Purchase>?) {
        var foundProperPurchase = false
        if (purchasesList != null) {
            for (purchase in purchasesList) {
                // SKUs not in SkuList are ignored, so a list holding only unknown SKUs ends in
                // removePro.
                if (purchase.sku == SkuList.BOMBER_PRO_MONTH.skuName ||
                    purchase.sku == SkuList.BOMBER_PRO_MONTH_2.skuName ||
                    purchase.sku == SkuList.BOMBER_PRO_MONTH_3.skuName ||
                    purchase.sku == SkuList.BOMBER_PRO_MONTH_4.skuName ||
                    purchase.sku == SkuList.BOMBER_PRO_MONTH_BF21.skuName ||
                    purchase.sku == SkuList.BOMBER_PRO_YEAR.skuName ||
                    purchase.sku == SkuList.BOMBER_PRO_YEAR_2.skuName ||
                    purchase.sku == SkuList.BOMBER_PRO_YEAR_3.skuName ||
                    purchase.sku == SkuList.BOMBER_PRO_YEAR_4.skuName ||
                    purchase.sku == SkuList.BOMBER_PRO_YEAR_BF21.skuName
                ) {
                    // Pending purchases don't count. A lone pending payment therefore leads to
                    // removePro.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        // Unacknowledged means newly delivered, so the "Done" analytics event
                        // fires once per purchase, not on every query.
                        if (!purchase.isAcknowledged) {
                            // Send analytics event
                            when (purchase.sku) {
                                SkuList.BOMBER_PRO_MONTH.skuName -> AnalyticsLogger.log(
                                    Events.SubscriptionMonthlyDone
                                )
                                SkuList.BOMBER_PRO_MONTH_2.skuName -> AnalyticsLogger.log(
                                    Events.SubscriptionMonthlyDone
                                )
                                SkuList.BOMBER_PRO_MONTH_3.skuName -> AnalyticsLogger.log(
                                    Events.SubscriptionMonthlyDone
                                )
                                SkuList.BOMBER_PRO_MONTH_4.skuName -> AnalyticsLogger.log(
                                    Events.SubscriptionMonthlyDone
                                )
                                SkuList.BOMBER_PRO_MONTH_BF21.skuName -> AnalyticsLogger.log(
                                    Events.SubscriptionMonthlyDone
                                )
                                SkuList.BOMBER_PRO_YEAR.skuName -> AnalyticsLogger.log(
                                    Events.SubscriptionAnnualDone
                                )
                                SkuList.BOMBER_PRO_YEAR_2.skuName -> AnalyticsLogger.log(
                                    Events.SubscriptionAnnualDone
                                )
                                SkuList.BOMBER_PRO_YEAR_3.skuName -> AnalyticsLogger.log(
                                    Events.SubscriptionAnnualDone
                                )
                                SkuList.BOMBER_PRO_YEAR_4.skuName -> AnalyticsLogger.log(
                                    Events.SubscriptionAnnualDone
                                )
                                SkuList.BOMBER_PRO_YEAR_BF21.skuName -> AnalyticsLogger.log(
                                    Events.SubscriptionAnnualDone
                                )
                            }
                            // Set before the acknowledgement answers, so the check at the end
                            // grants pro within this same call.
                            foundProperPurchase = true
                            // Acknowledge the purchase with its token to confirm delivery.
                            val acknowledgePurchaseParams = AcknowledgePurchaseParams
                                .newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                            // The acknowledgement finishes asynchronously, after handlePurchases
                            // has returned.
                            billingClient?.acknowledgePurchase(
                                acknowledgePurchaseParams.build()
                            ) { ackPurchaseResult ->
                                if (ackPurchaseResult.responseCode == BillingResponseCode.OK) {
                                    // This assignment comes after the final check has already run.
                                    // On success, becomePro is called a second time.
                                    foundProperPurchase = true
                                    // Purchase acknowledged!
                                    UserService.becomePro {}
                                    // = Add revenue to Amplitude =
                                    val sku = skuHashMap[purchase.sku]
                                    // Revenue is logged only when details for this SKU were
                                    // loaded; otherwise it is skipped.
                                    if (sku != null) {
                                        // The price is converted from micros: 4990000 / 1000000.0
                                        // gives 4.99. The quantity is always 1, with the purchase
                                        // token and signature as the receipt.
                                        val revenue = Revenue()
                                            .setProductId(VersionUtility.applicationId())
                                            .setPrice(sku.priceAmountMicros / 1000000.toDouble())
                                            .setQuantity(1)
                                            .setReceipt(purchase.purchaseToken, purchase.signature)
                                        // One revenue event is logged per successful
                                        // acknowledgement.
                                        Amplitude.getInstance().logRevenueV2(revenue)
                                    }
                                    // =============================
                                } else {
                                    // Handle error response codes.
                                    Toast.makeText(
                                        context,
                                        ackPurchaseResult.debugMessage,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        } else {
                            // Grant entitlement to the user.
                            foundProperPurchase = true
                        }
                    }
                }
            }
        }
        // Runs for every call, so each query result replaces the pro status set earlier.
        if (foundProperPurchase) {
            UserService.becomePro {}
        } else {
            UserService.removePro {}
        }
    }

    /**
     * Calls back only on OK with a non-null list. Otherwise the callback never runs, so after
     * setup no purchase query follows.
     */
    private fun querySkuDetails(callback: () -> Unit) {

        /*
         * Creating a list of SKUs, which are same as mentioned in the play console
         */
        val skuList = ArrayList<String>()
        // Queries all ten ids in enum order.
        for (skuName in SkuList.values()) {
            skuList.add(skuName.skuName)
        }

        /*
         * We need to fill out the params to let the client know that we want a subscription.
         * We will also provide the list of SKUs that we want to query.
         */
        val params = SkuDetailsParams.newBuilder()
        // Requested as subscriptions, matching the SUBS type used in queryPurchases.
        params.setSkusList(skuList).setType(SkuType.SUBS)

        /*
         * Calling querySkuDetailsAsync to fetch details of all the available SKUs
         */

        billingClient?.querySkuDetailsAsync(
            params.build(),
            SkuDetailsResponseListener(function = { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingResponseCode.OK &&
                    skuDetailsList != null
                ) {
                    /*
                     * Loading the available SKUs as a list in the memory to be used later in the
                     * process
                     */
                    for (skuDetails in skuDetailsList) {
                        // A repeated SKU overwrites the earlier entry.
                        skuHashMap[skuDetails.sku] = skuDetails
                    }
                    // The flag is set even if the returned list is empty.
                    billingInitialized = true
                    callback()
                }
            }))
    }

    /**
     * Runs the callback exactly once: after handlePurchases when a client exists, or right away
     * when it doesn't.
     */
    fun queryPurchases(callback: () -> Unit) {
        billingClient?.let { client ->
            // Check if client is ready
            if (!client.isReady) {
                // This only logs; the query below still runs.
                Log.e(TAG, "queryPurchases: BillingClient is not ready")
            }

            // Query for existing subscription products that have been purchased
            Log.d(TAG, "queryPurchases: SUBS")
            // A synchronous call returning purchases the client already knows about, so
            // handlePurchases runs before this method returns.
            val result = client.queryPurchases(SkuType.SUBS)

            if (result.purchasesList == null) {
                Log.i(TAG, "queryPurchases: null purchase list")
                // A null list is treated as no purchases, which removes pro.
                handlePurchases(null)
            } else {
                handlePurchases(result.purchasesList)
            }
            callback()
        } ?: run {
            // Without a client, handlePurchases is skipped and pro status is left unchanged.
            callback()
        }
    }

    /**
     * Has no effect when billingClient is null.
     */
    fun launchPurchase(activity: Activity, skuDetails: SkuDetails) {
        billingClient?.let { client ->
            // Check if client is ready
            if (!client.isReady) {
                Log.e(TAG, "launchPurchase: BillingClient is not ready")
            }

            /*
             * Launch the billing flow with the information from the selected SKU details
             */
            val purchaseParams = BillingFlowParams
                .newBuilder()
                .setSkuDetails(skuDetails)
                .build()
            // Returns once the flow is launched; the purchase result is delivered later to the
            // listener.
            val response = client.launchBillingFlow(activity, purchaseParams)
            val responseCode = response.responseCode
            val debugMessage = response.debugMessage

            Log.d(TAG, "processPurchases: BillingResponse $responseCode - $debugMessage")

            // Any launch failure clears billingInitialized. Only a later successful
            // querySkuDetails sets it back to true.
            if (responseCode != BillingResponseCode.OK) {
                billingInitialized = false
            }
        }
    }
}
