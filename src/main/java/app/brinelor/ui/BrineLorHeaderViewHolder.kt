package app.brinelor.ui

import androidx.core.view.isVisible
import mw.co.tnm.topup.tnmsmartapp.databinding.AssAccountItemBinding
import org.zakariya.stickyheaders.SectioningAdapter

/**
 * Header row of one SIM swap category (written from CategoryAdapter's SIM swap mode, its only
 * caller): the adapter writes the category's name and description into it.
 */
class BrineLorHeaderViewHolder(val binding: AssAccountItemBinding) : SectioningAdapter.HeaderViewHolder(binding.root) {
	init {
		// ass_account_item serves the accounts rows too: this header shows only its title and description
		binding.textName.isVisible = false
		binding.textPhoneNumber.isVisible = false
	}
}
