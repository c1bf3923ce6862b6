/*
 * View holder over a BettingBinding row. It keeps the products list it was given, which listeners
 * holding this holder can read. In init it makes a tap anywhere on the row go to an
 * ActionClickListener2 built from the adapter, this holder, both beneficiary callbacks and the
 * value 2.
 */
package app.adapters

import android.widget.LinearLayout
import app.accounts.ActionClickListener2
import app.grouped.BaseViewHolder
import mw.co.tnm.topup.tnmsmartapp.databinding.BettingBinding
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries.Beneficiary
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries.Product

class BillerViewHolder(
    val binding: BettingBinding,
    billersAdapter: GroupedItemAdapter, val products: List<Product>?,
    onAccountSelected: (Beneficiary) -> Unit,
    onAccountSelectedDel: (Beneficiary) -> Unit,
) : BaseViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener(
            ActionClickListener2(
                billersAdapter,
                this,
                onAccountSelected,
                onAccountSelectedDel,
                2
            )
        )
    }
}
