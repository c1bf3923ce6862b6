/*
 * Click listener for a beneficiary row in a bottom sheet. It closes the dialog first, then passes
 * onAccountSelected the beneficiary at beneficiaryIndex within the product at productIndex of
 * holder.products.
 */
package app.adapters

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries.Beneficiary

class BeneficiaryClickListener(
    private val dialog: BottomSheetDialog, val onAccountSelected: (Beneficiary) -> Unit,
    private val holder: BillerViewHolder,
    private val productIndex: Int,
    private val beneficiaryIndex: Int, kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        onAccountSelected(
            holder.products?.get(productIndex)?.beneficiaries?.get(beneficiaryIndex)!!
        )
    }
}
