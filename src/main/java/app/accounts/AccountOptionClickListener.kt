/*
 * Handles the Edit option of an account sheet by dismissing the sheet, then passing the account's
 * name and msisdn, in that order, to the edit callback. Both flag values take the same path, so
 * the flag a caller passes does not change the outcome.
 */
package app.accounts

import android.view.View
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.AssAccounts
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog

internal class AccountOptionClickListener(
    private val dialog: SheetDialog,
    private val onAssAccountSelectedEdit: (String, String) -> Unit,
    private val account: AssAccounts,
    private val flag: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        return when (flag) {
            0 -> {
                dialog.dismiss()
                onAssAccountSelectedEdit(account.name, account.msisdn)
            }
            else -> {
                dialog.dismiss()
                onAssAccountSelectedEdit(account.name, account.msisdn)
            }
        }
    }
}
