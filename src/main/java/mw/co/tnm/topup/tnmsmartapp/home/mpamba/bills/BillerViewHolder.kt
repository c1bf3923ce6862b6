/*
 * Holds one biller row's binding and, when it is created, routes clicks on the whole row to an
 * ActionClickListener2. That listener receives the adapter, this holder, both selection callbacks
 * and the mode value 4.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills

import app.accounts.ActionClickListener2
import app.adapters.GroupedItemAdapter
import app.grouped.BaseViewHolder
import mw.co.tnm.topup.tnmsmartapp.databinding.BillerItemBinding
import mw.co.tnm.topup.tnmsmartapp.data.models.merchant.Biller
import mw.co.tnm.topup.tnmsmartapp.data.models.merchant.Merchant

class BillerViewHolder(
    val binding: BillerItemBinding,
    billersAdapter: GroupedItemAdapter,
    val billers: List<Merchant?>?,
    onMerchantSelected: (Biller) -> Unit,
    onWalletSelected: (String) -> Unit
): BaseViewHolder(binding.root) {

    init {
        binding.apply {
            // The listener is set once at construction, so the row's click target does not change
            // when the holder is bound again.
            root.setOnClickListener(ActionClickListener2(
                billersAdapter, this@BillerViewHolder,
                    onWalletSelected, onMerchantSelected, 4))
        }
    }
}
