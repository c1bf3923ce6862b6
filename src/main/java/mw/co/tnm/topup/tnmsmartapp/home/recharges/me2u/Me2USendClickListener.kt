package mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u

import android.view.View
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils

class Me2USendClickListener(activity: Me2UActivity) : View.OnClickListener {

    private val activity = activity


    override fun onClick(v: View?) {
        activity.apply {
            when (this) {
                is Me2UActivity -> {

                    val amount = binding.amountEditText.text.toString()
                    val phone = binding.phoneEditText.text.toString()

                    // Checks run in order, and only the first failing one sets an error. Amount
                    // checks apply only after the phone passes.
                    when {
                        phone.isEmpty() -> {
                            binding.phoneInputLayout.error = "Please enter phone number"
                        }

                        !DateTimePhoneUtils.isAirtelNumber(phone) -> {
                            binding.phoneInputLayout.error = "Please enter a valid Veltra number"
                        }

                        amount.isEmpty() -> {
                            binding.amountInputLayout.error = "Please enter amount"
                        }

                        // Text that is not a whole number within the Int range gets its own error.
                        amount.toIntOrNull() == null -> {
                            binding.amountInputLayout.error = "Please enter a valid amount"
                        }

                        // 15000 is accepted and 15001 rejected. toInt throws for text that is not
                        // a whole number or exceeds the Int range.
                        // Such text is refused by the check above, so it never reaches toInt.
                        amount.toInt() > 15000 -> {
                            binding.amountInputLayout.error = "Limit is 15,000"
                        }

                        else -> {
                            MainActivity.title = phone

                            progressDialog = SpotsDialog.Builder()
                                .setContext(activity)
                                .setMessage("Sending credit...")
                                .build()
                            // The dialog is stored on the activity so it can be dismissed when a
                            // result arrives.
                            progressDialog!!.show()

                            viewModel.sendMoney(phone, amount)
                        }
                    }
                }
            }
        }
    }
}
