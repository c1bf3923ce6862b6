/*
 * Dismisses the account options sheet, then calls the stored one-argument callback with the
 * account's msisdn. AccountActionClickListener uses it for Activate with flag 0 and for Delete
 * with flag 1, and both flag values run the same steps.
 */
package app.accounts

import android.view.View
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.AssAccounts
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog

internal class AccountDialogClickListener(
    private val dialog: SheetDialog,
    private val callback: (String) -> Unit,
    private val account: AssAccounts,
    private val flag: Int
): View.OnClickListener{

    override fun onClick(v: View?) {
        return when (flag) {
            // Activate option; the other flag is the delete option
            0 -> {
                dialog.dismiss()
                callback(account.msisdn)
            }
            else -> {
                dialog.dismiss()
                callback(account.msisdn)
            }
        }
    }
}
