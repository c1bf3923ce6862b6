/*
 * Handles taps on the merchant payment screen. Action 0 validates the merchant code and amount
 * fields. If they pass, it shows a progress dialog and asks the activity's view model for the
 * merchant's KYC with the entered code, amount and description. Any other action opens the contact
 * picker.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import android.view.View

import dmax.dialog.SpotsDialog

internal class MerchantPaymentClickListener(private val activity: MerchantPaymentActivity, private val action:Int): View.OnClickListener {

    override fun onClick(view: View) {
        when(action){
            0 ->{
                val merchantCode = activity.binding.merchantCodeInput.text.toString()
                val amount = activity.binding.amountInput.text.toString()
                val description = activity.binding.descriptionInput.text.toString().ifEmpty { "" }

                when{
                    merchantCode.isEmpty() -> activity.binding.merchantCodeLayout.error="Please enter merchant code"
                    amount.isEmpty() -> activity.binding.amountLayout.error="Please enter amount"
                    amount.toInt() < 100 -> activity.binding.amountLayout.error="Please enter at least K100 as amount"
                    else -> {
                        activity.dialog = SpotsDialog.Builder().setContext(activity).setMessage("Processing...").build()
                        activity.dialog?.show()
                        activity.transfersViewModel.getMerchantKyc(merchantCode, amount, description)
                    }
                }
            }
            else -> MerchantPaymentActivity.openContactsPicker(activity)
        }

    }

}
