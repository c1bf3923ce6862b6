package mw.co.tnm.topup.tnmsmartapp.home.settings.accounts

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import dmax.dialog.SpotsDialog

/**
 * The sheet's delete button: closes the sheet and asks the server to drop the account that
 * manages this number, keyed by the given id.
 */
class DeleteAccountClickListener(
    private val sheet: BottomSheetDialog,
    private val activity: AccountsActivity,
    private val id: String
) : View.OnClickListener {

    override fun onClick(view: View?) {
        sheet.dismiss()
        activity.dialog = SpotsDialog.Builder().setContext(activity).setMessage("Removing account...").build()
        activity.dialog?.show()
        activity.viewModel.deleteManagedAccount(id)
    }
}
