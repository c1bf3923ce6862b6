/*
 * A dialog click listener that cancels its dialog, whichever button was pressed.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts;

import android.content.DialogInterface;

class AddAccountDialogBox implements DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
