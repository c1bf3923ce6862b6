/*
 * Handles the confirm button of the log-out-all bottom sheet: it closes the sheet, shows a loading
 * dialog and starts the logout request.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.sessions

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity

class LogoutAllClickListener(
    val dialog: BottomSheetDialog,
    val activity: SessionsActivity
): View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        // The dialog is stored on the activity so that SessionsStateObserver can dismiss it when a
        // result arrives.
        activity.progressDialog = BaseActivity.showLoadingDialog(activity, "Logging out")
        val viewModel = activity.viewModel
        viewModel.logoutAllSessions()
    }
}
