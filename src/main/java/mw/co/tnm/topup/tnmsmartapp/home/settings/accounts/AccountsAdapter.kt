package mw.co.tnm.topup.tnmsmartapp.home.settings.accounts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.Accounts
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.AssAccounts
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.ManagedBy
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.PhoneNumber
import mw.co.tnm.topup.tnmsmartapp.databinding.AccountItemBinding

/**
 * The accounts list: the user's numbers, then the associated accounts, then the accounts that
 * manage this number. A tap on a row offers what can be done with it and hands the row's values to
 * the matching handler of AccountsActivity.
 */
class AccountsAdapter(
    accounts: () -> Accounts,
    private val onSelect: (String) -> Unit,
    private val onDelete: (String) -> Unit,
    private val onEdit: (String, String) -> Unit,
    private val onAssEdit: (String, String) -> Unit,
    private val onManagedBy: (String, String) -> Unit,
    restartMain: (Any?) -> Any
) : RecyclerView.Adapter<AccountsAdapter.Holder>() {

    private val active = accounts().active
    private val rows: List<Any> = accounts().let { it.phoneNumbers + it.assAccounts + it.managedBy }

    class Holder(val binding: AccountItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(AccountItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = rows.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        when (val row = rows[position]) {
            is PhoneNumber -> {
                binding.textName.text = row.name
                binding.textPhoneNumber.text = row.msisdn
                // The active number can only be renamed.
                binding.root.setOnClickListener {
                    if (row.msisdn == active) onEdit(row.name, row.msisdn)
                    else options(binding, row.name, arrayOf("Activate", "Edit")) { choice ->
                        if (choice == 0) onSelect(row.msisdn) else onEdit(row.name, row.msisdn)
                    }
                }
            }
            is AssAccounts -> {
                binding.textName.text = row.name
                binding.textPhoneNumber.text = row.msisdn
                binding.root.setOnClickListener {
                    if (row.msisdn == active) onAssEdit(row.name, row.msisdn)
                    else options(binding, row.name, arrayOf("Activate", "Edit", "Delete")) { choice ->
                        when (choice) {
                            0 -> onSelect(row.msisdn)
                            1 -> onAssEdit(row.name, row.msisdn)
                            else -> onDelete(row.msisdn)
                        }
                    }
                }
            }
            is ManagedBy -> {
                binding.textName.text = row.user.name
                binding.textPhoneNumber.text = row.user.msisdn
                binding.root.setOnClickListener { onManagedBy(row.user.msisdn, row.id.toString()) }
            }
        }
    }

    private fun options(binding: AccountItemBinding, title: String, items: Array<String>, onChoice: (Int) -> Unit) {
        AlertDialog.Builder(binding.root.context).setTitle(title)
            .setItems(items) { _, which -> onChoice(which) }.show()
    }
}
