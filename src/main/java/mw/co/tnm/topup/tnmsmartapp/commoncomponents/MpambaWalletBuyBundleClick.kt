/*
 * Click handler holding a Context; each invoke starts BundleCategoryActivity with an explicit
 * Intent built from that Context.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import android.content.Context
import android.content.Intent
import mw.co.tnm.topup.tnmsmartapp.home.balances.BundleCategoryActivity

internal class MpambaWalletBuyBundleClick(
  private val ctx: Context,
) : Function0<Unit> {
  override fun invoke() {
    ctx.startActivity(Intent(ctx, BundleCategoryActivity::class.java))
  }
}
