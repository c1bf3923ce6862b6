/*
 * Holds one data-bundle row. The binding's get, pay and serviceFee views are passed to showOnly,
 * and a tap opens a type 1 PasavuteClickListener that reads pasavuteData at this row's position.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters.pasavute

import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.databinding.BillerItemBinding
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.Internet
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

class PasavuteDataVH(val binding: BillerItemBinding, val pasavuteData: List<Internet>, val onBundleSelected: (String) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.showOnly(binding.get, binding.pay, binding.serviceFee)
        binding.root.setOnClickListener(PasavuteClickListener(this, 1))
    }
}
