package app.accounts

import androidx.recyclerview.widget.RecyclerView
import databinding.AssAccountItemBinding
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.AssAccounts

class AssAccountEditViewHolder(
    val onAccountSelectedEdit: (String, String) -> Unit,
    val accountsList: List<AssAccounts>,
    val binding: AssAccountItemBinding
): RecyclerView.ViewHolder(binding.root) {
    /**
     * A tap anywhere on the row is handled by ItemClickListener with flag 0 and this holder.
     */
    init {
        binding.root.setOnClickListener(ItemClickListener(0, this))
    }
}
