/*
 * Starts WalletTransferActivity and passes the given string as its only extra, the toolbar title.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers

import android.content.Intent

internal class WalletSelectedCallback(
    private val activity: TransfersActivity
) : (String) -> Unit {

    override fun invoke(merchant: String) {

        // Open the wallet transfer page.
        Intent(activity, WalletTransferActivity::class.java).apply {
            // This is the same title key that MerchantSelectedCallback uses.
            putExtra("TOOlBAR_TITLE", merchant)

        }.run {
            activity.startActivity(this)
        }
    }
}
