/*
 * Dialog action that dismisses the dialog first, then passes cbsCode through toString() to
 * onBundleSelected.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters

import com.afollestad.materialdialogs.MaterialDialog

class OffersBundleSelectCallback(
    private val onBundleSelected: (String) -> Unit,
    private val cbsCode: String?
) : (MaterialDialog) -> Unit {
    override fun invoke(materialDialog: MaterialDialog) {
        materialDialog.dismiss()
        onBundleSelected(cbsCode.toString())
    }
}
