package mw.co.tnm.topup.tnmsmartapp.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Offer

/**
 * The home screen's offers: a tap shows the offer's terms, and Buy hands its cbs code to onBundleSelected.
 */
class OffersAdapter(val offers: List<Offer>, val onBundleSelected: (String) -> Unit) : RecyclerView.Adapter<OffersAdapter.OfferViewHolder>() {

    class OfferViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.offer_item_name)
        val details: TextView = view.findViewById(R.id.offer_item_details)
        val price: TextView = view.findViewById(R.id.offer_item_price)
        val buyButton: Button = view.findViewById(R.id.offer_item_buy_button)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OfferViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.offer_item_view, parent, false))

    override fun getItemCount() = offers.size

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offer = offers[position]
        holder.name.text = offer.name
        holder.price.text = offer.price
        holder.details.text = "Get ${offer.get}, Valid ${offer.validityPeriod}"
        holder.buyButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor(offer.color))
        val showOffer = View.OnClickListener {
            MaterialDialog(holder.itemView.context).show {
                title(text = offer.name)
                message(text = "Pay MK${offer.pay}, Get ${offer.get} Valid for ${offer.validityPeriod} ${offer.validityTime}")
                negativeButton(text = "Cancel", click = HomeOffersDismissCallback)
                positiveButton(text = "Buy", click = HomeOffersBundleSelectCallback(onBundleSelected, offer.cbsCode))
            }
        }
        holder.itemView.setOnClickListener(showOffer)
        holder.buyButton.setOnClickListener(showOffer)
    }
}
