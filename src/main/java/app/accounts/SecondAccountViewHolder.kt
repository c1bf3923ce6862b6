/*
 * Works like AccountViewHolder but registers ActionClickListener2 with action code 1. In that
 * branch, Edit uses the mode that passes a null account name on unchanged.
 */
package app.accounts

import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.databinding.AccountItemBinding
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.PhoneNumber

class SecondAccountViewHolder(
    val binding: AccountItemBinding,
    onAccountSelected: ((String?) -> Unit),
    accountsList: List<PhoneNumber?>,
    onAccountSelectedEdit: ((String?, String?) -> Unit)
) :  RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener(
            ActionClickListener2(accountsList, this, onAccountSelected, onAccountSelectedEdit, 1)
        )
    }
}
