/*
 * A dialog callback bound at construction to one holder, msisdn and code; when invoked, it
 * dismisses the dialog, then hands that msisdn and code to the holder's beneficiary-selection
 * handler.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters.bundle_sharing

import com.afollestad.materialdialogs.MaterialDialog

class SelectBeneficiaryAction(private val holder: BeneficiariesItemViewHolder, private val msisdn: String, private val code: String): (MaterialDialog) -> Unit {
    override fun invoke(materialDialog: MaterialDialog) {
        materialDialog.dismiss()
        holder.onBeneficiarySelected(msisdn, code)
    }
}
