/*
 * Handles clicks on the top-up screen according to the action code fixed at construction. Code 0
 * validates the phone and voucher fields and starts a recharge. Code 1 requests a contact, and any
 * other value opens OcrCaptureActivity to scan a voucher. Validation stops at the first failing
 * check and shows its error on the matching layout.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.topup

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils

class TopUpClickListener(private val activity: TopUpActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val phoneNo = (activity.binding.phoneText as EditText).text.toString()
                val amount = (activity.binding.codeText as EditText).text.toString()

                when {
                    phoneNo.isEmpty() -> (activity.binding.phoneLayout as TextInputLayout).error = "Pleas enter phone number"
                    !DateTimePhoneUtils.isAirtelNumber(phoneNo) -> (activity.binding.phoneLayout as TextInputLayout).error = "Please enter a valid TNM number"
                    amount.isEmpty() -> (activity.binding.voucherLayout as TextInputLayout).error = "Please enter amount"
                    // Only a voucher of exactly 16 characters passes, so 15 and 17 both fail.
                    amount.length < 16 || amount.length > 16 -> (activity.binding.voucherLayout as TextInputLayout).error = "Please enter valid voucher number"
                    else -> {
                        val dialog: AlertDialog =
                                SpotsDialog.Builder().setContext(activity).setMessage("Recharging...").build()
                        dialog.show()
                        activity.dialog = dialog
                        // This call returns at once because the view model runs the request in a
                        // coroutine, so the progress dialog stays up meanwhile.
                        activity.viewModel.topUp(phoneNo, amount)
                    }
                }
            }
            1 -> TopUpActivity.requestContacts(activity)
            else -> {
                val topup = Intent(activity, OcrCaptureActivity::class.java)
                topup.putExtra("AutoFocus", true)
                // 9003 tags this request when its result comes back to the activity.
                activity.startActivityForResult(topup, 9003)
            }
        }
    }
}
