/*
 * Holds one associated-account row and makes a tap on it open the account options sheet. The click
 * listener is an AccountActionClickListener with flag 0. It gets this holder, so it can read the
 * adapter position and binding at tap time, plus the activate, edit and delete callbacks.
 */
package app.accounts

import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.databinding.AccountItemBinding
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.AssAccounts

class AccountOptionsViewHolder(
    val binding: AccountItemBinding,
    onAccountSelected: (String) -> Unit,
    accountsList: List<AssAccounts>,
    onAssAccountSelectedEdit: (String, String) -> Unit,
    onAccountSelectedDelete: (String) -> Unit,
): RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener(
            AccountActionClickListener(
                accountsList = accountsList,
                holder = this,
                onAccountSelected = onAccountSelected,
                onAssAccountSelectedEdit = onAssAccountSelectedEdit,
                onAccountSelectedDelete = onAccountSelectedDelete,
                flag = 0
            )
        )
    }
}
