/*
 * Shows the subscription paywall, closing itself whenever the user is or becomes pro. It reads an
 * optional content cell from the intent, then wires up the close, restore and two purchase cards,
 * and uses the cell only for the cover image. Prices and purchases both come from
 * BillingService.skuHashMap, looked up by SKU name. A card stays visible only if its SKU details
 * were found and billing is initialized. The actual purchase is handed to BillingService, and
 * success is noticed through the UserService change callback.
 */
package it.ralrotia.android.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.squareup.picasso.Picasso
import it.ralrotia.android.R
import it.ralrotia.android.core.support.Events
import it.ralrotia.android.core.support.ViewName
import it.ralrotia.android.databinding.ActivityBecomeProBinding
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import it.ralrotia.android.service.AnalyticsLogger
import it.ralrotia.android.service.BillingService
import it.ralrotia.android.service.BillingService.SkuList
import it.ralrotia.android.service.SessionService
import it.ralrotia.android.service.UserService
import it.ralrotia.android.service.setScreenAnalytics
import it.ralrotia.android.util.ProgressHudUtility

class BecomeProActivity : AppCompatActivity() {
    private lateinit var viewBinding: ActivityBecomeProBinding

    private var content: ContentCellRepresentable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityBecomeProBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // finish() does not return from onCreate, so loadData, initUI and the analytics call still
        // run for a user who is already pro.
        if (UserService.isPro()) {
            finish()
        }

        loadData()
        initUI()
        setScreenAnalytics(ViewName.Paywall)
    }

    private fun loadData() {
        val bundle = intent.extras
        // A missing bundle, a missing key or a value of another type all leave content null, which
        // only skips the cover image.
        content = if (bundle != null) {
            bundle.getSerializable("INTENT_EXTRA_CONTENT_CELL_KEY") as? ContentCellRepresentable
        } else {
            null
        }
    }

    private fun initUI() {
        supportActionBar?.hide()
        // This lets a purchase that completes while the paywall is open close the screen.
        UserService.addUserChangeCallback {
            if (UserService.isPro()) {
                finish()
            }
        }

        viewBinding.btnRestore.setOnClickListener {
            ProgressHudUtility.startLoading(this)
            // The spinner stays up until the purchase query calls back, and pro status is checked
            // only after that.
            BillingService.queryPurchases {
                ProgressHudUtility.stopLoading()
                if (UserService.isPro()) {
                    finish()
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.paywall_restore_nothing),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }
        viewBinding.btnClose.setOnClickListener { finish() }
        // The price text is the localized template with "%@" replaced by the SKU price, e.g. "%@
        // per month" with "4,99 €" becomes "4,99 € per month".
        val monthSkuDetails = BillingService.skuHashMap[SkuList.BOMBER_PRO_MONTH_4.skuName]
        if (monthSkuDetails != null) {
            viewBinding.txtMonthPrice.text = getString(R.string.paywall_monthly)
                .replace("%@", monthSkuDetails.price)
        } else {
            viewBinding.cardMonth.visibility = View.GONE
        }

        val yearSkuDetails = BillingService.skuHashMap[SkuList.BOMBER_PRO_YEAR_4.skuName]
        if (yearSkuDetails != null) {
            viewBinding.txtYearPrice.text = getString(R.string.paywall_annual)
                .replace("%@", yearSkuDetails.price)
        } else {
            viewBinding.cardYear.visibility = View.GONE
        }
        viewBinding.cardMonth.setOnClickListener {
            SessionService.subscriptionType = SkuList.BOMBER_PRO_MONTH_4
            AnalyticsLogger.log(Events.SubscriptionMonthly)
            // The details are looked up again on tap rather than captured earlier, so a tap with
            // no entry does nothing.
            val skuDetails = BillingService.skuHashMap[SkuList.BOMBER_PRO_MONTH_4.skuName]
            if (skuDetails != null) {
                BillingService.launchPurchase(this, skuDetails)
            }
        }
        viewBinding.cardYear.setOnClickListener {
            AnalyticsLogger.log(Events.SubscriptionAnnual)
            SessionService.subscriptionType = SkuList.BOMBER_PRO_YEAR_4
            val skuDetails = BillingService.skuHashMap[SkuList.BOMBER_PRO_YEAR_4.skuName]
            if (skuDetails != null) {
                BillingService.launchPurchase(this, skuDetails)
            }
        }

        // This check runs after the price checks and hides both cards even when SKU details were
        // found.
        if (!BillingService.billingInitialized) {
            viewBinding.cardMonth.visibility = View.GONE
            viewBinding.cardYear.visibility = View.GONE
        }

        val imageURL = content?.coverURL
        if (imageURL != null) {
            Picasso.get().load(imageURL).into(viewBinding.coverImage)
        }
    }
}
