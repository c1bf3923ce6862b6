/*
 * Button listener that only cancels the dialog it is attached to; it serves as the OK button of
 * the change-password message alerts.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.change_password;

import android.content.DialogInterface;

class ChangePasswordDialogBox implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
