/*
 * Routes taps on the recharges screen's entries by kind. 0 starts the top-up screen, 2 the
 * Pasavute loans screen, and any other value except 1 the Mpamba recharge screen. Kind 1 opens a
 * bottom sheet offering Me2U or bundle Me2U, whose rows are handled by Me2uOptionsClickListener
 * with kinds 0 and 1. Screens are launched only while the fragment has an activity.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba.MpambaRechargeActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.PasavuteLoansActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.TopUpActivity

class RechargesClickListener(private val fragment: RechargesFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(data: View?) {
        when(kind) {
            0 -> {
                fragment.activity?.let {
                    val intent = Intent(fragment.activity, TopUpActivity::class.java)
                    it.startActivity(intent)
                }
            }
            1 -> {
                val inflater = LayoutInflater.from(fragment.binding.root.context)
                // Passing the root as parent with attachToRoot false lets the layout's root params
                // resolve without adding the view to the fragment's hierarchy; the sheet becomes
                // its parent.
                val view = inflater.inflate(R.layout.layout_options, fragment.binding.root,false)
                val context = fragment.binding.root.context
                val dialog = BottomSheetDialog(context)
                dialog.setContentView(view)

                // Rows are looked up on the dialog after setContentView; a missing id yields null,
                // and that row stays unclickable.
                val me2u = dialog.findViewById<RelativeLayout>(R.id.layoutMe2u)
                me2u?.setOnClickListener(Me2uOptionsClickListener(dialog, fragment, 0))

                val bundlesMe2u = dialog.findViewById<RelativeLayout>(R.id.layoutBundleMe2u)
                bundlesMe2u?.setOnClickListener(Me2uOptionsClickListener(dialog, fragment, 1))

                dialog.show()
            }
            2 -> {
                fragment.activity?.let {
                    val intent = Intent(fragment.activity, PasavuteLoansActivity::class.java)
                    it.startActivity(intent)
                }
            }
            else -> {
                fragment.activity?.let {
                    val intent = Intent(fragment.activity, MpambaRechargeActivity::class.java)
                    it.startActivity(intent)
                }
            }
        }
    }
}
