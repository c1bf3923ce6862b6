/*
 * One click handler for two targets, chosen by actionType. Type 0 treats target as a
 * BottomSheetDialog and dismisses it. Any other value treats target as PasavuteLoansActivity and
 * opens NewPasavuteActivity. A target of the wrong type throws only at click time.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute

import android.content.Intent
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class PasavuteClickListener(val actionType: Int, target: Any) : View.OnClickListener {

    val target = target

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                (target as BottomSheetDialog).dismiss()
            }
            else -> {
                val activity = target as PasavuteLoansActivity
                activity.startActivity(Intent(activity, NewPasavuteActivity::class.java))
            }
        }
    }
}
