package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers

import android.content.Intent
import mw.co.tnm.topup.tnmsmartapp.data.models.merchant.Biller

internal class MerchantSelectedCallback(
    private val activity: TransfersActivity
) : (Biller) -> Unit {

    override fun invoke(biller: Biller) {
        if (biller.products.isEmpty()) return
        Intent(activity, TransferToMerchantActivity::class.java).apply {
            // Only the first product's id is passed; a biller with no products opens no screen.
            putExtra("BILLER_PRODUCT_ID", biller.products[0].id)
            // The key's mixed case must match the reader's key exactly.
            putExtra("TOOlBAR_TITLE", biller.name)
        }.run {
            activity.startActivity(this)
        }
    }
}
