/*
 * Binds an account row and, at creation, makes a tap open the account options sheet through
 * ActionClickListener2 with action code 0, which reads the tapped entry from accountsList by
 * adapter position.
 */
package app.accounts

import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.databinding.AccountItemBinding
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.PhoneNumber

class AccountViewHolder(
    val binding: AccountItemBinding,
    onAccountSelected: ((String?) -> Unit),
    accountsList: List<PhoneNumber?>,
    onAccountSelectedEdit: ((String?, String?) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener(
            ActionClickListener2(accountsList, this, onAccountSelected, onAccountSelectedEdit, 0)
        )
    }
}
