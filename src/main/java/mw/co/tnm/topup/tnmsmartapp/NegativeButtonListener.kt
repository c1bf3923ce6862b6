/*
 * Dialog callback that cancels the dialog first, then runs the supplied negative action.
 */
package mw.co.tnm.topup.tnmsmartapp

import com.afollestad.materialdialogs.MaterialDialog

class NegativeButtonListener(private val negativeAction: () -> Unit) : Function1<MaterialDialog, kotlin.Unit> {
    override fun invoke(dialog: MaterialDialog) {
        dialog.cancel()
        negativeAction()
    }
}
