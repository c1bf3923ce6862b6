/*
 * Called with the product picked in the bottom sheet. It closes the sheet, opens
 * PayMerchantActivity titled with the product name, and stores the product in PayBillsActivity's
 * shared field.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions

import android.content.Intent

import com.google.android.material.bottomsheet.BottomSheetDialog

import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Product
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayBillsActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayMerchantActivity

internal class ProductSelectedListener(
    private val dialog: BottomSheetDialog,
    private val activity: SubscriptionsActivity
) :
    (Product) -> Unit {

    override fun invoke(product: Product) {
        dialog.dismiss()
        val intent = Intent(activity, PayMerchantActivity::class.java)
        intent.putExtra("TOOlBAR_TITLE", product.name)
        intent.putExtra("BILLER_PRODUCT_ID", product.id)
        // The same id goes out under both keys.
        intent.putExtra("PRODUCT_ID", product.id)
        activity.startActivity(intent)
        PayBillsActivity.selectedProduct = product
    }
}
