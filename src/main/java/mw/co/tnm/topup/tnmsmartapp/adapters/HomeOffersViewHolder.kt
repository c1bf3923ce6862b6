/*
 * Binds an offer row and attaches a type 0 AdapterClickListener with itself as owner, so a click
 * reads the offer at the holder's current adapter position.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters

import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Offer
import mw.co.tnm.topup.tnmsmartapp.databinding.OfferItemBinding

class HomeOffersViewHolder(val binding: OfferItemBinding, data: List<Offer>?, lambda: (String) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener(AdapterClickListener(data,this,lambda,0))
    }

}
