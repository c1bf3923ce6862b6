/*
 * Holds a row for an account that manages this one. A tap runs DialogClickListener with flag 2,
 * which reads the ManagedBy entry at this holder's adapter position and passes its user's msisdn
 * and its id to the callback.
 */
package app.accounts

import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.databinding.AccountItemBinding
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.ManagedBy

class ManagedByViewHolder(
    val binding: AccountItemBinding,
    accountsList: List<ManagedBy>,
    onManagedByAccountSelected: (String, String) -> Unit,
): RecyclerView.ViewHolder(binding.root){
    init {
        binding.root.setOnClickListener(
            DialogClickListener(
                first = accountsList,
                second = this,
                third = onManagedByAccountSelected,
                flag = 2
            )
        )
    }
}
