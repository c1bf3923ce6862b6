/*
 * Dialog button action that only cancels the downloaded-file dialog it is given.
 */
package mw.co.tnm.topup.tnmsmartapp.home.statements

import com.afollestad.materialdialogs.MaterialDialog

object FileDownloadedCancelAction : (MaterialDialog) -> Unit {
    override fun invoke(materialDialog: MaterialDialog) {
        materialDialog.cancel()
    }
}
