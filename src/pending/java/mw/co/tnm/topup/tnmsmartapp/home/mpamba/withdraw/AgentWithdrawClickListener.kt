/*
 * Handles the clicks of AgentWithdrawActivity and picks its behaviour by the action given at
 * construction. Action 0 checks the agent code and amount in order, stops at the first failure
 * with an error on that field, and otherwise shows a progress dialog and starts the agent lookup.
 * Any other action opens the beneficiary picker for a result.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw

import android.content.Intent
import android.view.View
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.GetBeneficiariesActivity

class AgentWithdrawClickListener(
    private val activity: AgentWithdrawActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (action) {

            // validate the form and look up the agent
            0 -> {
                val code = activity.binding.agentCodeInput.text.toString()
                val amount = activity.binding.amountInput.text.toString()
                if (code.isEmpty()) {
                    activity.binding.agentCodeLayout.error = "Please enter agent code"
                    return
                }
                // Codes shorter than four characters, such as "123", are rejected.
                if (code.length < 4) {
                    activity.binding.agentCodeLayout.error =
                        "Please enter a valid agent code"
                    return
                }
                if (amount.isEmpty()) {
                    activity.binding.amountLayout.error = "Please enter amount"
                    return
                }
                // toIntOrNull gives null for text that is not a whole number or is
                // outside the Int range. The threshold here is 50.
                val amountValue = amount.toIntOrNull()
                if (amountValue == null) {
                    activity.binding.amountLayout.error = "Please enter a valid amount"
                    return
                }
                // So "49" is rejected and "50" passes.
                if (amountValue < 50) {
                    activity.binding.amountLayout.error =
                        "Please enter at least K10"
                    return
                }
                activity.alertDialog = SpotsDialog.Builder()
                    .setContext(activity)
                    .setMessage("Processing...")
                    .build()
                activity.alertDialog.show()
                // The raw text is sent, not the parsed number, so "0100" passes the checks as 100
                // but goes out as "0100".
                activity.viewModel.getMerchantKyc(
                    code,
                    amount,
                    activity.binding.descriptionInput.text.toString()
                )
            }
            else -> {
                val intent = Intent(activity, GetBeneficiariesActivity::class.java)
                intent.putExtra("BILLER_PRODUCT_ID", "13")
                intent.putExtra("KEY", "reference")
                // The chosen beneficiary comes back through the activity's result launcher, not
                // through this listener.
                activity.resultLauncher.launch(intent)
            }
        }
    }
}
