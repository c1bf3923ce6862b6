/*
 * Handles taps on recharge options in a BalancesFragment bottom sheet: each tap dismisses the
 * sheet, then starts TopUpActivity when kind is 0 and MpambaRechargeActivity for any other kind,
 * using the fragment's activity as the Intent context.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba.MpambaRechargeActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.TopUpActivity

class RechargeOptionClickListener(private val dialog: BottomSheetDialog,
                                  private val fragment: BalancesFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only 0 is tested explicitly, so kinds such as 1, 2 or -1 all open
        // MpambaRechargeActivity.
        when(kind) {
            0 -> {
                dialog.dismiss()
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        TopUpActivity::class.java
                    )
                )
            }

            else -> {
                dialog.dismiss()
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        MpambaRechargeActivity::class.java
                    )
                )
            }
        }
    }
}
