/*
 * A stateless singleton dialog callback that only dismisses the MaterialDialog it is given.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters.bundle_sharing

import com.afollestad.materialdialogs.MaterialDialog

object DismissDialogAction: (MaterialDialog) -> Unit {
    override fun invoke(materialDialog: MaterialDialog) {
        materialDialog.dismiss()
    }
}
