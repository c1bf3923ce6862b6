package mw.co.tnm.topup.tnmsmartapp.home.mpamba

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries.Beneficiary
import mw.co.tnm.topup.tnmsmartapp.databinding.AccountItemBinding

/**
 * Saved accounts of GetBeneficiariesActivity: one row per account with its name and number; a tap
 * hands both to onSelected.
 */
class BeneficiaryAdapters(
    private val beneficiaries: ArrayList<Beneficiary>,
    private val context: Context,
    private val onSelected: (String, String) -> Unit
) : RecyclerView.Adapter<BeneficiaryAdapters.Holder>() {

    class Holder(val binding: AccountItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(AccountItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = beneficiaries.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val beneficiary = beneficiaries[position]
        holder.binding.textName.text = beneficiary.name
        holder.binding.textPhoneNumber.text = beneficiary.value
        holder.binding.root.setOnClickListener { onSelected(beneficiary.name, beneficiary.value) }
    }
}
