/*
 * Handles a dialog button press by cancelling the dialog, whatever action value the listener was
 * built with.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.keep

import android.content.DialogInterface

class CancelClickListener(private val action: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when(action) {
            0 -> dialogInterface.cancel()
            else -> dialogInterface.cancel()
        }
    }
}
