/*
 * Routes a LiveData result to one of several screens by the integer type. Each handled branch
 * casts target to its screen, dismisses that screen's loading dialog and shows a message. Types 0,
 * 1, 2 and 11 show the received value as a String, while types 4 and 7 ignore the value and show
 * fixed text.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw

import androidx.lifecycle.Observer
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo.BundlesActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.TopUpActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.incident.ReportIncidentActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.ChangeMpambaPinActivity

/**
 * Observer shared by several screens; [type] selects the behaviour
 * and [target] holds the screen it acts on.
 */
open class MultiCallback(val type: Int, val target: Any?) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        // A type other than 0, 1, 2, 4, 7 or 11 matches no branch, so the update is dropped and no
        // dialog is closed.
        when (type) {
            0 -> {
                val message = value as String
                val activity = target as AtmWithdrawActivity
                // Dismisses the dialog that ButtonClickListener stores on the ATM screen after a
                // valid amount is entered.
                activity.alertDialog?.dismiss()
                activity.showMessage(message)
            }
            1 -> {
                val message = value as String
                val activity = target as ConfirmMpambaWithdrawActivity
                // Dismisses the dialog that ButtonClickListener type 0 stores after a non-empty
                // PIN is entered.
                activity.dialog?.dismiss()
                activity.showMessage(message)
            }
            2 -> {
                val message = value as String
                val activity = target as BundlesActivity
                activity.loadingDialog?.dismiss()
                activity.showMessage(message)
            }
            4 -> {
                val activity = target as TopUpActivity
                activity.dialog?.dismiss()
                activity.showMessage("Recharge", "Top up successful")
            }
            7 -> {
                val activity = target as ReportIncidentActivity
                activity.loadingDialog?.dismiss()
                activity.showMessage("Your report has been sent successfully")
            }
            11 -> {
                val message = value as String
                val activity = target as ChangeMpambaPinActivity
                activity.alertDialog?.dismiss()
                activity.showMessage(message)
            }
        }
    }
}
