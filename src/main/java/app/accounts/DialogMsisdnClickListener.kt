/*
 * Dismisses the bottom sheet and then passes the stored phone's msisdn to the selection callback.
 * Mode 0 and every other mode take the same steps, so the mode does not change the result.
 */
package app.accounts

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.PhoneNumber

class DialogMsisdnClickListener(
    private val dialog: BottomSheetDialog,
    private val onAccountSelected: ((String?) -> Unit),
    private val phone: PhoneNumber,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                onAccountSelected.invoke(phone.msisdn)
            }
            else -> {
                dialog.dismiss()
                onAccountSelected.invoke(phone.msisdn)
            }
        }
    }
}
