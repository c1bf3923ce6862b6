/*
 * Dialog callback that cancels the dialog first, then runs the supplied callback.
 */
package mw.co.tnm.topup.tnmsmartapp

import com.afollestad.materialdialogs.MaterialDialog

class PositiveButtonListener(private val callback: () -> Unit) :
    Function1<MaterialDialog, kotlin.Unit> {
    override fun invoke(dialog: MaterialDialog) {
        dialog.cancel()
        callback()
    }

}
