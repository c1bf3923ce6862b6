/*
 * Drives the two buttons on the merchant form screen, with the mode choosing which one. Mode 0
 * builds a JSON body from the product id and the form values, asks the view model to validate it,
 * and shows a progress dialog. Any other mode opens GetBeneficiariesActivity through the
 * activity's result launcher to choose a saved beneficiary. Both modes depend on
 * PayBillsActivity.selectedProduct having been set earlier.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills

import android.content.Intent
import android.view.View
import com.google.gson.JsonObject
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.GetBeneficiariesActivity

class MerchantFormClickListener(
    private val activity: PayMerchantActivity,
    private val mode: Int
    ): View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode){
            0 -> {
                activity.apply {
                    // The result of this first call is not kept; the body is filled from the
                    // second call below.
                    collectFormValues()
                    val body = JsonObject()
                    // getIntExtra falls back to 0 when the extra is absent.
                    body.addProperty("product_id",
                        intent.getIntExtra("PRODUCT_ID", 0))
                    // Values are matched to form fields by position, so the i-th value is stored
                    // under the i-th field name. For example, values ["123", "5000"] with fields
                    // account and amount give account=123 and amount=5000.
                    collectFormValues().forEachIndexed { i, value ->
                        body.addProperty(
                            PayBillsActivity.selectedProduct?.formFields?.get(i)?.name,
                            value)
                    }
                    viewModel.value.validateNormalMerchant(body)
                    // The dialog is shown right after the validate call is made and stored on the
                    // activity.
                    dialog = SpotsDialog.Builder().setContext(activity)
                        .setMessage("Processing...").build()
                    dialog?.show()
                }
            }

            else -> {
                activity.apply {
                    val intent = Intent(activity, GetBeneficiariesActivity::class.java)
                    // A null selected product turns into the text "null" here, because toString is
                    // called on the null id.
                    intent.putExtra("BILLER_PRODUCT_ID", PayBillsActivity.selectedProduct?.id.toString())
                    // The key passed is the name of the first form field.
                    intent.putExtra("KEY", PayBillsActivity.selectedProduct?.formFields?.get(0)?.name)
                   resultLauncher.launch(intent)
                }
            }
        }
    }
}
