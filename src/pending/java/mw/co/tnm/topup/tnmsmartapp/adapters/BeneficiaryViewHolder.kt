/*
 * Row holder for a beneficiary list that makes its whole root view clickable.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters

import androidx.recyclerview.widget.RecyclerView
import beneficiary.BettingBinding

class BeneficiaryViewHolder(
    val binding: BettingBinding,
    onBeneficiarySelected: (Any, Any) -> Unit,
    beneficiaries: List<Any>
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is built once from the selection callback, the full beneficiary list and this
     * holder, so recycled rows keep it.
     */
    init {
        binding.root
            .setOnClickListener(
                AdapterClickListener(
                    onBeneficiarySelected,
                    beneficiaries,
                    this
                )
            )
    }
}
