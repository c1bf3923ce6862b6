package app.accounts

import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.databinding.AssAccountItemBinding

class AssAccountEditViewHolder(
    val onAccountSelectedEdit: (String, String) -> Unit,
    val accountsList: List<Any>,
    val binding: AssAccountItemBinding
): RecyclerView.ViewHolder(binding.root) {
    /**
     * A tap anywhere on the row is handled by ActionClickListener with action 0 and this holder.
     */
    init {
        binding.root.setOnClickListener(ActionClickListener(0, this))
    }
}
