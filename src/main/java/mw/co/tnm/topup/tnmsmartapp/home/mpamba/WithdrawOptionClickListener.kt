/*
 * Opens a withdraw screen from MpambaWithdrawActivity. AGENT_WITHDRAW starts
 * AgentWithdrawActivity, and any other option value starts AtmWithdrawActivity. No extras are
 * passed.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba

import android.content.Intent
import android.view.View
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.AgentWithdrawActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.AtmWithdrawActivity

class WithdrawOptionClickListener(private val activity: MpambaWithdrawActivity, private val option: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (option) {
            AGENT_WITHDRAW -> activity.startActivity(Intent(activity, AgentWithdrawActivity::class.java))
            else -> activity.startActivity(Intent(activity, AtmWithdrawActivity::class.java))
        }
    }

    companion object {
        /**
         * Only this value is named. Callers can pass any other integer to get the ATM screen.
         */
        const val AGENT_WITHDRAW = 0
    }
}
