/*
 * Handles the confirm and pay buttons of the bill-payment screens, and the mode given at
 * construction picks which screen hosts it. For modes 0 to 2, an empty PIN only sets an error on
 * the PIN field. Otherwise the listener shows a progress dialog on the host and asks the host's
 * view model to pay, so the dialog is stored on the host for later dismissal. Any other mode opens
 * MerchantPaymentActivity from PayBillsActivity with the QR scanner turned off.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills

import android.content.Intent
import android.view.View
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant.MerchantPaymentActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.PayDstvActivity

/**
 * host must be the activity type that the mode expects, or the cast in onClick throws
 * ClassCastException.
 */
class BillPaymentClickListener(private val host: BaseActivity,
                               private val mode: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        when(mode){
            0 -> {
                (host as ConfirmMerchantPaymentActivity).apply {
                    val pin = binding.pinInput.text.toString()
                    // The PIN is not trimmed, so a PIN of only spaces passes this check.
                    if (pin.isEmpty()) binding.pinLayout.error = "Please enter PIN"
                    else {
                        // The dialog is created and shown before the payment call, so it is
                        // already visible while the request is in progress.
                        dialog = SpotsDialog.Builder().setContext(host)
                            .setMessage("Processing...").build()
                        dialog?.show()
                        // getStringExtra gives null for a missing extra, and toString turns that
                        // null into the text "null"; it does not throw.
                        viewModel.payMpambaMerchant(
                            intent.getStringExtra("AGENT_CODE").toString(),
                            intent.getStringExtra("AMOUNT").toString(),
                            intent.getStringExtra("DESCRIPTION").toString(),
                            pin,
                            false)
                    }
                }
            }
            1 -> {
                (host as ConfirmPayActivity).apply {
                    val pin = binding.pinInput.text.toString()
                    if (pin.isEmpty()) binding.pinLayout.error = "Please enter PIN"
                    else {
                        dialog = SpotsDialog.Builder().setContext(host)
                            .setMessage("Processing payment...").build()
                        dialog?.show()
                        // This reads the request body that PayDstvActivity holds in its companion
                        // object. It must be set before this point, because the !! throws
                        // NullPointerException when it is null.
                        viewModel.payMerchant(PayDstvActivity.gson!!, pin)
                    }
                }
            }

            2 -> {
                (host as ConfirmPayFavoriteActivity).apply {
                    val pin = binding.pinInput.text.toString()
                    if (pin.isEmpty()) binding.pinLayout.error = "Please enter PIN"
                    else {
                        // This host keeps its dialog in progressDialog rather than dialog.
                        progressDialog = SpotsDialog.Builder().setContext(host)
                            .setMessage("Processing...").build()
                        progressDialog?.show()
                        viewModel.payMerchant(PayDstvActivity.gson!!, pin)
                    }
                }
            }

            else -> {
                (host as PayBillsActivity).apply {
                    // Here a false extra tells the payment screen not to show the QR scanner.
                    startActivity(Intent(this@apply, MerchantPaymentActivity::class.java)
                                .putExtra("SHOW_QR_CODE_SCANNER", false))
                }
            }
        }
    }
}
