/*
 * Click handler that starts MerchantPaymentActivity from the held Context with a boolean extra.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import android.content.Context
import android.content.Intent
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant.MerchantPaymentActivity

internal class MpambaWalletScanToPayClick(
  private val ctx: Context,
) : Function0<Unit> {
  override fun invoke() {
    val intent: Intent = Intent(ctx, MerchantPaymentActivity::class.java)
    // Set before startActivity; extras added afterwards would not reach the started activity.
    intent.putExtra("SHOW_QR_CODE_SCANNER", true)
    ctx.startActivity(intent)
  }
}
