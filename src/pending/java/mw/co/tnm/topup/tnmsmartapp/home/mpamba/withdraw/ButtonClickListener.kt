/*
 * Handles the submit button for two withdrawal screens. Type 0 checks the PIN on the confirmation
 * screen and sends an agent withdrawal, and any other type checks the amount on the ATM screen and
 * requests merchant KYC. Each path shows a "Processing..." dialog and stores it on the screen, so
 * the matching MultiCallback branch can dismiss it when the result arrives.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw

import android.app.AlertDialog
import android.view.View
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.SmartApp

class ButtonClickListener(val activity: BaseActivity, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val activity = activity as ConfirmMpambaWithdrawActivity
                val pin = activity.binding.pinInput.text.toString()

                if (pin.isEmpty()) {
                    activity.binding.pinLayout.setError("Please enter PIN")
                } else {
                    val dialog: AlertDialog = SpotsDialog.Builder().setContext(activity)
                        .setMessage("Processing...").build()
                    dialog.show()
                    activity.dialog = dialog

                    // The agent code, amount, description and name come from the extras
                    // AgentWithdrawCallback put on the launching intent. An absent extra is sent
                    // as the text "null".
                    activity.viewModel.value.agentWithdraw(
                        activity.intent.getStringExtra("AGENT_CODE").toString(),
                        activity.intent.getStringExtra("AMOUNT").toString(),
                        activity.intent.getStringExtra("DESCRIPTION").toString(),
                        activity.intent.getStringExtra("NAME").toString(),
                        pin
                    )
                }
            }
            else -> {
                val activity = activity as AtmWithdrawActivity
                val amount = activity.binding.amountInput.text.toString()

                if (amount.isEmpty()) {
                    activity.binding.amountLayout.setError("Please enter amount")
                    // Returning here skips parsing, so an empty field only sets the error.
                    return
                }
                val amount1 = Integer.parseInt(amount)

                // For example, "50" parses to 50 and is rejected, while "100" passes. The original
                // text, not the parsed number, is what gets sent on.
                if (amount1 < 100) {
                    activity.binding.amountLayout.setError("Please choose at least K100 as amount")
                } else {
                    val dialog: AlertDialog = SpotsDialog.Builder().setContext(activity)
                        .setMessage("Processing...").build()
                    dialog.show()
                    activity.alertDialog = dialog

                    val preferences = SmartApp.preferences
                    // If there are no stored preferences or no PHONE_NUMBER_KEY entry, the null
                    // result becomes the text "null" before it is passed on.
                    val phoneNumber = (if (preferences != null && preferences.contains("PHONE_NUMBER_KEY"))
                        preferences.getString("PHONE_NUMBER_KEY", null) else null).toString()
                    activity.viewModel.value.getMerchantKyc(
                        phoneNumber, amount,
                        activity.binding.phoneInput.text.toString()
                    )
                }
            }
        }
    }
}
