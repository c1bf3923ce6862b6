/*
 * Same wiring as the home offers holder but with listener type 1; the offer list is fixed when the
 * holder is built.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters

import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Offer
import mw.co.tnm.topup.tnmsmartapp.databinding.OfferItemBinding

class OffersViewHolder(val binding: OfferItemBinding, data: List<Offer>?, lambda: (String) -> Unit) : RecyclerView.ViewHolder(binding.root){

    init {
        binding.root.setOnClickListener(AdapterClickListener(data, this,lambda, 1))
    }


}
