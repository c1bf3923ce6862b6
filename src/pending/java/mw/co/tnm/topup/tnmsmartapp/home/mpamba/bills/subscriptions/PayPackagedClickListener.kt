/*
 * Handles the two buttons of PayPackagedMerchantActivity. Action 0 sends the account text,
 * selected product id and PACKAGE_ID extra to validateTvPackagesMerchant, then shows a
 * "Processing..." dialog stored in activity.alertDialog. Any other action launches
 * GetBeneficiariesActivity for a result.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions

import android.content.Intent
import android.view.View
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.GetBeneficiariesActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayBillsActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayMerchantViewModel

class PayPackagedClickListener(
    val activity: PayPackagedMerchantActivity,
    val action: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        when(action){
            0 -> {
                // The account text is passed as typed, with no emptiness check before the request.
                val account = activity.binding.accountNumber.text.toString()
                (activity.viewModel.value as PayMerchantViewModel).validateTvPackagesMerchant(
                    account,
                    PayBillsActivity.selectedProduct?.id,
                    activity.intent.getIntExtra("PACKAGE_ID", 0)
                )
                val dialog = SpotsDialog.Builder()
                    .setContext(activity)
                    .setMessage("Processing...")
                    .build()
                dialog.show()
                activity.alertDialog = dialog
            }
            else -> {
                val beneficiaryIntent = Intent(activity, GetBeneficiariesActivity::class.java)
                // A missing selected product sends the text null as BILLER_PRODUCT_ID, because the
                // nullable id is converted with toString.
                beneficiaryIntent.putExtra("BILLER_PRODUCT_ID", PayBillsActivity.selectedProduct?.id.toString())
                beneficiaryIntent.putExtra("KEY", PayBillsActivity.selectedProduct?.formFields?.get(0)?.name)
                activity.activityResultLauncher.launch(beneficiaryIntent)
            }
        }
    }
}
