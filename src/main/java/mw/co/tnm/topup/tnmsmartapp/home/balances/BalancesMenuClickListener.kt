/*
 * Routes a tap on one balances menu item using the position fixed at construction. Most positions
 * launch an activity from the fragment. Position 4 instead builds a bottom-sheet dialog whose two
 * rows each get a RechargeOptionClickListener. One listener is made per item, so the position is
 * its only state, and the tapped view passed to onClick is ignored.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.InternetBundlesActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.accounts.AccountsActivity
import mw.co.tnm.topup.tnmsmartapp.home.statements.StatementsActivity
import mw.co.tnm.topup.tnmsmartapp.home.usage.PrepaidUsageActivity

class BalancesMenuClickListener(private val fragment: BalancesFragment, private val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        // Positions 0 to 5 are matched explicitly; any other value, including a negative one,
        // falls to else and opens StatementsActivity.
        when(position) {
            0 -> {
                fragment.startActivity(Intent(fragment.activity, InternetBundlesActivity::class.java))
            }

            1 -> {
                fragment.startActivity(Intent(fragment.activity, PrepaidUsageActivity::class.java))
            }

            2 -> {
                fragment.startActivity(Intent(fragment.activity, OffersActivity::class.java))
            }

            3 -> {
                fragment.startActivity(Intent(fragment.activity, AllBalancesActivity::class.java))
            }
            4 -> {
                val dialogView = LayoutInflater.from(fragment.activity).inflate(R.layout.bottom_dialog_recharge_item, null, false)
                val bottomSheetDialog = BottomSheetDialog(fragment.requireActivity())
                bottomSheetDialog.setContentView(dialogView)
                // These lookups only work after setContentView above and return null if the layout
                // lacks the ids; the safe-call run blocks then skip wiring that row, while the
                // dialog still shows.
                val view1 = bottomSheetDialog.findViewById<RelativeLayout>(R.id.recharge_my_number)
                val view2 = bottomSheetDialog.findViewById<RelativeLayout>(R.id.recharge_other_number)

                view1?.run {
                    view1.setOnClickListener(RechargeOptionClickListener(bottomSheetDialog, fragment, 0))
                }

                view2?.run {
                    view2.setOnClickListener(RechargeOptionClickListener(bottomSheetDialog, fragment, 1))
                }

                bottomSheetDialog.show()
            }
            5 -> fragment.startActivity(Intent(fragment.activity, AccountsActivity::class.java))
            else -> fragment.startActivity(Intent(fragment.activity, StatementsActivity::class.java))
        }
    }
}
