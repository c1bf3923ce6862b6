/*
 * Holds the row of the current active account. Tapping it runs DialogClickListener with flag 1,
 * which looks up the account at this holder's adapter position and opens a sheet whose only
 * visible action is Edit.
 */
package app.accounts

import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.databinding.AssAccountItemBinding
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.AssAccounts

class AssAccountSelectViewHolder(
    onAssAccountSelectedEdit: (String, String) -> Unit,
    accountsList: List<AssAccounts>,
    val binding: AssAccountItemBinding
): RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener(
            DialogClickListener(
                first = accountsList,
                second = this,
                third = onAssAccountSelectedEdit,
                flag = 1
            )
        )
    }
}
