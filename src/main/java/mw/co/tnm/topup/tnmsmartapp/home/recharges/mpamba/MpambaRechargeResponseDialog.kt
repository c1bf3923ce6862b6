package mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba

import android.app.Activity
import android.app.AlertDialog

/**
 * Shows the outcome of an Mpamba recharge. OK closes the dialog and, once the recharge is done,
 * the confirmation screen behind it.
 */
class MpambaRechargeResponseDialog(private val activity: Activity, private val response: Response, private val kind: Int) {

    fun show(): AlertDialog = AlertDialog.Builder(activity)
        .setTitle(response.status)
        .setMessage(response.message)
        .setCancelable(false)
        .setPositiveButton("OK") { dialog, _ ->
            dialog.dismiss()
            activity.finish()
        }
        .show()
}
