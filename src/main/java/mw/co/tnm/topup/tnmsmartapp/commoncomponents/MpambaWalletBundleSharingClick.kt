/*
 * Click handler holding a Context; each invoke starts BundleSharingActivity through an explicit
 * Intent built from that same Context.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import android.content.Context
import android.content.Intent
import mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing.BundleSharingActivity

internal class MpambaWalletBundleSharingClick(
  private val ctx: Context,
) : Function0<Unit> {
  override fun invoke() {
    ctx.startActivity(Intent(ctx, BundleSharingActivity::class.java))
  }
}
