/*
 * Confirms and requests removal of the clicked sharing relationship. The holder's flat adapter
 * position is converted to group and child indices through its adapter, and that relationship's
 * cbsCode, balanceAccount and msisdn are read. A Yes/No dialog is then shown, and Yes passes
 * msisdn then cbsCode to one of the holder's two callbacks.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters.bundle_sharing

import android.view.View
import android.widget.RelativeLayout
import com.afollestad.materialdialogs.MaterialDialog

class RelationRemoveListener(val holder: BeneficiariesItemViewHolder) : View.OnClickListener {

    override fun onClick(p0: View?) {
        val temp = holder.adapter.groupPositionOf(holder.adapterPosition)
        val childPosition = holder.adapter.childPositionOf(temp, holder.adapterPosition)
        // The values are read when the row is clicked, so Yes uses that relationship's values even
        // if the list changes while the dialog is open.
        val relationCbsCode = holder.relations[temp].relationships[childPosition].cbsCode
        val relationBalanceAccount = holder.relations[temp].relationships[childPosition].balanceAccount
        val relationMsisdn = holder.relations[temp].relationships[childPosition].msisdn
        // "is_parent" and "none" go to onParentSelected; any other type goes to
        // onBeneficiarySelected, with different wording in the message.
        if (holder.relationshipType == "is_parent" || holder.relationshipType == "none") {
            MaterialDialog((holder.binding.primary as RelativeLayout).context).show {
                title(text = "Remove $relationBalanceAccount")
                negativeButton(text = "No") { }
                message(text = "Are you sure you want to remove $relationBalanceAccount from sharing?")
                positiveButton(text = "Yes") {
                    holder.onParentSelected(relationMsisdn, relationCbsCode)
                }
            }
        } else {
            MaterialDialog((holder.binding.primary as RelativeLayout).context).show {
                title(text = "Remove $relationBalanceAccount")
                negativeButton(text = "No") { }
                message(text = "Are you sure you want to remove $relationBalanceAccount from being shared?")
                positiveButton(text = "Yes") {
                    holder.onBeneficiarySelected(relationMsisdn,
                            relationCbsCode)
                }

            }
        }
    }
}
