package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills

import app.accounts.ActionClickListener2
import app.adapters.GroupedItemAdapter
import app.base.BaseViewHolder
import app.config.BillerItemBinding
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Biller
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Product

class BillerViewHolder(
    private val binding: BillerItemBinding,
    billersAdapter: GroupedItemAdapter,
    val billers: List<Biller?>?,
    onMerchantSelected: (Biller) -> Unit,
    onWalletSelected: (Product) -> Unit
): BaseViewHolder(binding.root) {

    init {
        binding.apply {
            // The whole row takes the click. ActionClickListener2 gets the adapter, this holder
            // and both callbacks, with mode 4.
            root.setOnClickListener(ActionClickListener2(
                billersAdapter, this@BillerViewHolder,
                    onWalletSelected, onMerchantSelected, 4))
        }
    }
}
