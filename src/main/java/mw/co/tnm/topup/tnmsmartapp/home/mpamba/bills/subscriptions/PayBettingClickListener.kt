/*
 * Handles clicks on the betting payment screen. Kind 0 validates the phone and amount fields and
 * submits a payment request through the activity's view model; any other kind opens the contact
 * picker.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions

import android.app.AlertDialog
import android.view.View

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import dmax.dialog.SpotsDialog

import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils

internal class PayBettingClickListener(private val activity: PayBettingActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val txtPhone:String = activity.binding.phoneInput.text.toString()
                val txtAmount:String = activity.binding.amountInput.text.toString()
                // Checks run in order and stop at the first failure, so each click sets at most
                // one error: phone first, then an empty amount, then an amount below 50 ("30"
                // fails, "50" passes).
                if (!DateTimePhoneUtils.isAirtelNumber(txtPhone)) {
                    activity.binding.phoneLayout.error = "Please enter valid Kestrel phone number"
                } else if(txtAmount.isEmpty()) {
                    activity.binding.amountLayout.error = "Please enter amount"
                }else if(txtAmount.toInt() < 50){
                    activity.binding.amountLayout.error = "Please enter at least K50"
                }else {
                    // The request body carries the product id as a number, defaulting to 0 when
                    // the extra is missing. The phone goes in as the reference and the amount as
                    // the typed string.
                    val values = JsonObject()
                    val productId = activity.intent.getIntExtra("PRODUCT_ID", 0)
                    values.add("product_id", JsonPrimitive(productId))
                    values.addProperty("reference",txtPhone)
                    values.addProperty("amount",txtAmount)
                    val spotDialog: AlertDialog = SpotsDialog.Builder().setContext(activity)
                        .setMessage("Processing payment...").build()
                    spotDialog.show()
                    // The progress dialog is kept on the activity, which holds it while
                    // validateNormalMerchant runs.
                    activity.loadingDialog = spotDialog
                    activity.viewModel.validateNormalMerchant(values)
                }
            }

            else -> {
                PayBettingActivity.onPickContactClicked(activity)
            }
        }
    }
}
