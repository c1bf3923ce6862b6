package app.accounts

import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.databinding.AccountItemBinding

/**
 * A group's header row of the accounts list: AccountsAdapter binds the Header's title into
 * textPhoneNumber and its description into textName.
 */
class HeaderViewHolder(val binding: AccountItemBinding) : RecyclerView.ViewHolder(binding.root)
