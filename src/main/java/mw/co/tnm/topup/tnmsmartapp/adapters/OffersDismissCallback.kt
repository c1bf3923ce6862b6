/*
 * Singleton dialog action whose only effect is dismissing the MaterialDialog it receives.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters

import com.afollestad.materialdialogs.MaterialDialog

object OffersDismissCallback : (MaterialDialog) -> Unit {
    override fun invoke(materialDialog: MaterialDialog) {
        materialDialog.dismiss()
    }
}
