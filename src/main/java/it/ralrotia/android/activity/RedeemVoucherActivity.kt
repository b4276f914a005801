/*
 * Lets the user redeem a voucher code in two server steps: first verify it, then use it. The
 * redeem button is swapped for a loader for the whole chain. Every ending goes through showMessage
 * or onSuccess, and both restore the button. A successful use is recorded in SessionService and
 * pushed to UserService listeners before the confirmation dialog closes the screen.
 */
package it.ralrotia.android.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import it.ralrotia.android.R
import it.ralrotia.android.databinding.ActivityRedeemVoucherBinding
import it.ralrotia.android.service.SessionService
import it.ralrotia.android.service.UserService
import it.ralrotia.android.service.api.APIService

class RedeemVoucherActivity : AppCompatActivity() {
    private lateinit var viewBinding: ActivityRedeemVoucherBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityRedeemVoucherBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initUI()
    }

    /**
     * Hiding the button keeps the user from starting a second request while one is running.
     */
    private fun startLoading() {
        viewBinding.btnRedeem.visibility = View.GONE
        viewBinding.loader.visibility = View.VISIBLE
    }

    private fun stopLoading() {
        viewBinding.btnRedeem.visibility = View.VISIBLE
        viewBinding.loader.visibility = View.GONE
    }

    private fun initUI() {
        viewBinding.titleUsername.text = getString(R.string.redeemVoucher_userName)
            .replace("%@", UserService.userName)
        viewBinding.btnRedeem.setOnClickListener {
            val code = viewBinding.txtVoucher.text.toString()
            // Any code shorter than six characters, including an empty one, is rejected locally
            // without a network call.
            if (code.isEmpty() || code.length < 6) {
                showMessage(R.string.redeemVoucher_error_invalid)
            } else {
                startLoading()
                // The loader stays visible between the verify and use calls, because neither
                // success path calls stopLoading until the chain ends.
                APIService.voucherVerify(code) { result ->
                    result.onSuccess {
                        // The flags are checked in this order, so a response that is both expired
                        // and used shows only the expired message.
                        if (it.error) {
                            showMessage(R.string.redeemVoucher_error_invalid)
                        } else if (it.expired) {
                            showMessage(R.string.redeemVoucher_error_expired)
                        } else if (it.used) {
                            showMessage(R.string.redeemVoucher_error_alreadyUsed)
                        } else {
                            use(code)
                        }
                    }
                    result.onFailure {
                        showMessage(R.string.redeemVoucher_error_unknown)
                    }

                }
            }

        }
        viewBinding.btnClose.setOnClickListener { finish() }
    }

    /**
     * Called only after verify reports no error, expiry or prior use. Any error or failure here
     * shows the generic unknown error.
     */
    fun use(code: String) {
        APIService.voucherUse(code) { result ->
            result.onSuccess {
                if (it.error) {
                    showMessage(R.string.redeemVoucher_error_unknown)
                } else {
                    onSuccess(code)
                }
            }
            result.onFailure {
                showMessage(R.string.redeemVoucher_error_unknown)
            }
        }
    }

    private fun onSuccess(code: String) {
        // The voucher is stored before the listeners run, so callbacks registered via
        // UserService.addUserChangeCallback see the updated session.
        SessionService.redeemVoucher(code)
        UserService.processUserChangeCallbacks()
        stopLoading()
        val builder = AlertDialog.Builder(this)
        builder.setTitle("")
        builder.setMessage(R.string.redeemVoucher_success)
        // Only this dialog's button closes the activity, while error dialogs just dismiss and
        // leave the form open for another try.
        builder.setPositiveButton(R.string.generic_error_ok) { dialog, id ->
            dialog.dismiss()
            finish()
        }

        builder.show()
    }

    /**
     * Takes a string resource id, not text, and passes it directly to setMessage.
     */
    fun showMessage(message: Int) {

        stopLoading()
        val builder = AlertDialog.Builder(this)
        builder.setTitle("")
        builder.setMessage(message)
        builder.setPositiveButton(R.string.generic_error_ok) { dialog, id ->
            dialog.dismiss()
        }

        builder.show()
    }
}
