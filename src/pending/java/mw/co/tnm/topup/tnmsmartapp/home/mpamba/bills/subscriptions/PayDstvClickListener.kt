/*
 * Handles the two buttons of PayDstvActivity, chosen by action: 0 validates the entered account
 * through PayMerchantViewModel, and any other value opens GetBeneficiariesActivity for a result.
 * Validation sends the account text and the selected product id from PayBillsActivity. It also
 * sends the PACKAGE_ID extra (default 0) and the addOnValues and viewTypeValues entries at the
 * selected spinner positions. It then shows a "Processing..." dialog and stores it in
 * activity.alertDialog.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions

import android.content.Intent
import android.view.View
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.GetBeneficiariesActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayBillsActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayMerchantViewModel

class PayDstvClickListener(
    val activity: PayDstvActivity,
    val action: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        when(action){
            0 ->{
                // An empty account shows an error on its layout and skips both the request and the
                // dialog.
                if(activity.binding.accountNumber.text.toString().isEmpty())
                    activity.binding.accountNumberLayout.error = "Please enter account number"
                else{
                    (activity.viewModel.value as PayMerchantViewModel).validateDstvMerchant(
                        activity.binding.accountNumber.text.toString(),
                        PayBillsActivity.selectedProduct?.id,
                        activity.intent.getIntExtra("PACKAGE_ID", 0),
                        activity.addOnValues[activity.binding.addOnSpinner.selectedItemPosition],
                        activity.viewTypeValues[activity.binding.viewTypeSpinner.selectedItemPosition],
                        when(activity.binding.packageSpinner.selectedItemPosition){
                            // Spinner positions 0 to 11 map to values 1 to 12, so position 3 sends
                            // 4; any other position, including -1 when nothing is selected, sends
                            // 0.
                            0 -> 1
                            1 -> 2
                            2 -> 3
                            3 -> 4
                            4 -> 5
                            5 -> 6
                            6 -> 7
                            7 -> 8
                            8 -> 9
                            9 -> 10
                            10 -> 11
                            11 -> 12
                            else -> 0
                        }
                    )
                    val dialog = SpotsDialog.Builder()
                        .setContext(activity)
                        .setMessage("Processing...")
                        .build()
                    dialog.show()
                    activity.alertDialog = dialog
                }
            }
            else -> {
                val beneficiaryIntent = Intent(activity, GetBeneficiariesActivity::class.java)
                // The nullable id is converted with toString, so a missing product sends the text
                // null; KEY carries the name of the product's first form field, or null.
                beneficiaryIntent.putExtra("BILLER_PRODUCT_ID", PayBillsActivity.selectedProduct?.id.toString())
                beneficiaryIntent.putExtra("KEY", PayBillsActivity.selectedProduct?.formFields?.get(0)?.name)
                activity.activityResultLauncher.launch(beneficiaryIntent)
            }
        }

    }

}
