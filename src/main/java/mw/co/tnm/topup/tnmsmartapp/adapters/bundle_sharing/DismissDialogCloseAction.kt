/*
 * A stateless singleton MaterialDialog callback whose only effect is dismissing the dialog it
 * receives.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters.bundle_sharing

import com.afollestad.materialdialogs.MaterialDialog

object DismissDialogCloseAction: (MaterialDialog) -> Unit {
    override fun invoke(materialDialog: MaterialDialog) {
        materialDialog.dismiss()
    }
}
