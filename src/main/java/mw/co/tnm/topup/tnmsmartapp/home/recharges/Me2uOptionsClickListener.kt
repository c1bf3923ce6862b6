/*
 * Handles taps on the two rows of the Me2U options sheet: kind 0 opens the Me2U screen and any
 * other kind opens the bundle Me2U screen.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u.BundleMe2UActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u.Me2UActivity

class Me2uOptionsClickListener(private val dialog: BottomSheetDialog, private val fragment: RechargesFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(data: View?) {
        when(kind) {
            0 -> {
                // The sheet is dismissed first, so it closes even when the fragment is detached
                // and no screen is started.
                dialog.dismiss()
                fragment.activity?.let{
                    val intent = Intent(fragment.activity, Me2UActivity::class.java)
                    it.startActivity(intent)
                }
            }
            else -> {
                dialog.dismiss()
                fragment.activity?.let {
                    val intent = Intent(fragment.activity, BundleMe2UActivity::class.java)
                    it.startActivity(intent)
                }
            }
        }
    }
}
