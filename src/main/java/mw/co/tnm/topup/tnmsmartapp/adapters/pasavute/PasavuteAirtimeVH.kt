package mw.co.tnm.topup.tnmsmartapp.adapters.pasavute

import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.databinding.BrineLorItemBinding
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.Airtime
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

class PasavuteAirtimeVH(val binding: BrineLorItemBinding, val airtimeList: List<Airtime>, val onBundleSelected: (String) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.showOnly(binding.get, binding.pay, binding.serviceFee)
        // Set once per holder and kept across rebinds; 0 selects the airtime branch.
        binding.root.setOnClickListener(PasavuteClickListener(this, 0))
    }
}
