/*
 * Callback run with the product picked in a bottom sheet. It closes the sheet and opens
 * PayMerchantActivity, passing the product name as the toolbar title and its id as PRODUCT_ID. It
 * also stores the product in PayBillsActivity's shared selectedProduct.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions

import android.content.Intent

import com.google.android.material.bottomsheet.BottomSheetDialog

import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Product
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayBillsActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayMerchantActivity

internal class BettingProductSelected(private val dialog: BottomSheetDialog, private val activity: BettingActivity): (Product) -> Unit {

    override fun invoke(product: Product) {
        dialog.dismiss()

        val intent= Intent(activity, PayMerchantActivity::class.java)
        intent.putExtra("TOOlBAR_TITLE", product.name)
        intent.putExtra("PRODUCT_ID", product.id)
        activity.startActivity(intent)

        PayBillsActivity.selectedProduct=product
    }

}
