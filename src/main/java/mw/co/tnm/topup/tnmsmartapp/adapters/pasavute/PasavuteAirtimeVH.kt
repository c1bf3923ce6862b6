package mw.co.tnm.topup.tnmsmartapp.adapters.pasavute

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.databinding.BrineLorItemBinding
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.Airtime

class PasavuteAirtimeVH(val binding: BrineLorItemBinding, val airtimeList: List<Airtime>, val onBundleSelected: (String) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set once per holder and kept across rebinds; 0 selects the airtime branch.
        binding.root.setOnClickListener(PasavuteClickListener(this, 0))
        // The row layout is shared with other screens: a Pasavute row shows only its offer
        binding.root.children.filterNot { it == binding.dataContainer }.forEach { it.visibility = View.GONE }
    }
}
