/*
 * Displays one kind of list row in a RecyclerView, where the layout, view holder and binding code
 * all come from the type fixed at construction rather than from each item. onCreateViewHolder
 * inflates the binding for that type, sometimes passes it to showOnly, and for some types hands
 * the holder the whole list and onItemClick. onBindViewHolder then casts the item at the position
 * to the model that type expects and fills the holder's views. Every row in one adapter shares the
 * same type, so a list whose elements are not that model fails with a ClassCastException when the
 * row is bound.
 */
package app.bundles.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TemplateViewHolder
import mw.co.tnm.topup.tnmsmartapp.databinding.BundleItemBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.BillerItemBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.BrineLorItemBinding
import app.download.ui.DownloadViewHolder
import app.download.ui.MiniStatementViewHolder
import mw.co.tnm.topup.tnmsmartapp.databinding.ListRowBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.ModelTreasureBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.OfferItemBinding
import app.ui.listeners.ViewClickListener
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.adapters.HomeOffersViewHolder
import mw.co.tnm.topup.tnmsmartapp.adapters.LinearLayoutViewHolder
import mw.co.tnm.topup.tnmsmartapp.adapters.OffersViewHolder
import mw.co.tnm.topup.tnmsmartapp.adapters.pasavute.PasavuteAirtimeVH
import mw.co.tnm.topup.tnmsmartapp.adapters.pasavute.PasavuteDataVH
import mw.co.tnm.topup.tnmsmartapp.adapters.pasavute.PasavuteRelativeViewHolder
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Offer
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.fees.TransactionFee
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Product
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.Airtime
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.Internet
import mw.co.tnm.topup.tnmsmartapp.data.models.statements.MiniStatement
import mw.co.tnm.topup.tnmsmartapp.data.models.statements.Statement
import mw.co.tnm.topup.tnmsmartapp.data.models.yanga.Data
import mw.co.tnm.topup.tnmsmartapp.data.models.yanga.Voice
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

/**
 * RecyclerView adapter whose item layout, view holder and binding depend on [type].
 */
class MultiTypeListAdapter(
    val items: List<Any?>,
    listener: (Nothing) -> Unit,
    private val type: Int
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The caller's callback, handed the clicked row's item (or, for offers and pasavute rows, its code). */
    @Suppress("UNCHECKED_CAST")
    val onItemClick = listener as (Any?) -> Unit

    /**
     * These values are passed as the type argument and select the adapter's whole behaviour. Any
     * other value falls to the else branches of both when blocks, which use DownloadViewHolder
     * with Statement items.
     */
    companion object {
        const val TYPE_DATA = 0
        const val TYPE_VOICE = 1
        const val TYPE_TRANSACTION = 2
        const val TYPE_OFFER_HOME = 3
        const val TYPE_OFFER = 4
        const val TYPE_PRODUCTS = 5
        const val TYPE_AIRTIME = 6
        const val TYPE_DATA_BUNDLE = 7
        const val TYPE_DATA_BUNDLE_LIME = 8
        const val TYPE_STATEMENT = 9
    }

    /**
     * Both branches return the list size, so the type never changes the row count, and hidden home
     * offers still count as rows.
     */
    override fun getItemCount(): Int {
        return when(type){
            TYPE_OFFER, TYPE_OFFER_HOME, TYPE_PRODUCTS ->{
                items?.size ?: 0
            }
            else ->{
                items.size
            }
        }
    }

    /**
     * Each branch casts the holder to the class that onCreateViewHolder built for the same type.
     * The two when blocks must stay matched: adding a type means adding a branch to both, or the
     * holder cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(type){
            TYPE_DATA ->{
                val item = items[position] as Data
                val viewHolder = holder as DataViewHolder
                viewHolder.let {
                    (it.binding.price as TextView).text = item.priceHumanized
                    (it.binding.name as TextView).text = item.name
                    (it.binding.desc as TextView).text = item.description

                    // The handler gets the position captured at bind time and the code 0 (voice
                    // rows pass 1). If the list changes without a rebind, it still holds the old
                    // position.
                    it.itemView.rootView.setOnClickListener(ClickHandler(position, 0, this))
                }
            }
            TYPE_VOICE ->{
                val item = items[position] as Voice
                val viewHolder = holder as VoiceViewHolder
                viewHolder.let {
                    (it.binding.price as TextView).text = item.priceHumanized
                    (it.binding.name as TextView).text = item.name
                    (it.binding.desc as TextView).text = item.description
                    it.itemView.rootView.setOnClickListener(ClickHandler(position, 1, this))
                }
            }
            TYPE_TRANSACTION ->{
                val item = items[position] as TransactionFee
                val viewHolder = holder as TemplateViewHolder
                viewHolder.let {
                    (it.binding.textView as TextView).text = item.name
                    // Unlike the data and voice rows, this listener gets the code 2 and the item
                    // itself rather than its position.
                    it.itemView.rootView.setOnClickListener(ViewClickListener(2,this,item))
                }
            }
            // Offers with displayOnHome equal to 1 are shown. Any other value collapses the row to
            // GONE, but the row still takes a slot in the adapter.
            TYPE_OFFER_HOME ->{
                val viewHolder = holder as HomeOffersViewHolder
                val offer = if(items != null){
                    items[position] as Offer
                }else{
                    null
                }
                if(offer != null) {
                    if(offer.displayOnHome == 1){
                        viewHolder.let {
                            // VISIBLE is set explicitly because a recycled holder may have been
                            // hidden by an earlier offer that was not for the home screen.
                            it.itemView.visibility = View.VISIBLE
                            it.binding.price.text = offer.price
                            it.binding.name.text = offer.name
                            // For example, get "1GB" and validityPeriod "7 days" give "Get 1GB,
                            // Valid 7 days".
                            it.binding.details.text = "Get ${offer.get}, Valid ${offer.validityPeriod}"
                            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and
                            // throws IllegalArgumentException for a string it cannot parse.
                            it.binding.buyButton.backgroundTintList =
                                ColorStateList.valueOf(Color.parseColor(offer.color))
                        }
                    }else{
                        viewHolder.itemView.visibility = View.GONE
                    }
                }
            }
            // The text and button tint are set for every row here, with no check on displayOnHome.
            TYPE_OFFER ->{
                val viewHolder = holder as OffersViewHolder
                val offer = if(items != null){
                    items[position] as Offer
                }else{
                    null
                }

                viewHolder.let {
                    it.binding.price.text = offer?.price
                    it.binding.name.text = offer?.name
                    it.binding.details.text = "Get ${offer?.get}, Valid ${offer?.validityPeriod}"
                    it.binding.buyButton.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(offer?.color))
                }
            }
            TYPE_PRODUCTS ->{
                val viewHolder = holder as LinearLayoutViewHolder
                val item = if(items != null){
                    items[position] as Product
                }else{
                    null
                }
                viewHolder.let {
                    (viewHolder.binding.type as TextView).text = item?.name
                    // This listener gets the code 5 and the product, with the arguments in a
                    // different order from the transaction and statement rows.
                    it.itemView.rootView.setOnClickListener(ViewClickListener(5,item,this))
                }
            }
            // No click listener is attached during bind. The holder was given the list and
            // onItemClick in onCreateViewHolder.
            TYPE_AIRTIME ->{
                val item = items[position] as Airtime
                val viewHolder = holder as PasavuteAirtimeVH
                viewHolder.let {
                    (it.binding.get as TextView).text = item.get
                    (it.binding.pay as TextView).text = item.pay
                    (it.binding.serviceFee as TextView).text = item.serviceFee
                }
            }
            // amount and validity go through toString, so they can be non-string values on
            // Internet and still show their text form.
            TYPE_DATA_BUNDLE ->{
                val item = items[position] as Internet
                val viewHolder = holder as PasavuteDataVH
                viewHolder.let {
                    (it.binding.get as TextView).text = item.bundle
                    (it.binding.pay as TextView).text = item.amount.toString()
                    (it.binding.serviceFee as TextView).text = item.validity.toString()
                }
            }
            TYPE_DATA_BUNDLE_LIME -> {
                val item = items[position] as Airtime
                val viewHolder = holder as PasavuteRelativeViewHolder
                viewHolder.let {
                    // A service fee that is present fills the last column with a blank header. A
                    // null or blank fee shows the validity under a "VALIDITY" header instead. For
                    // example, serviceFee "" with validity "30 days" shows "VALIDITY" and "30
                    // days".
                    if (!item.serviceFee.isNullOrBlank()){
                        // A recycled row may still carry VALIDITY: the header goes back to blank
                        (it.binding.headerText as TextView).text = ""
                        (it.binding.serviceFee as TextView).text = item.serviceFee
                    }else{
                        (it.binding.headerText as TextView).text = "VALIDITY"
                        (it.binding.serviceFee as TextView).text = item.validity
                    }
                    (it.binding.get as TextView).text = item.get
                    (it.binding.pay as TextView).text = item.pay

                    (it.binding.dataContainer as RelativeLayout).setOnClickListener(ViewClickListener(6,this,item))
                }
            }
            // Mini statement rows reuse the bundle layout and add a second text line and an icon
            // that depends on the transaction type.
            TYPE_STATEMENT -> {
                val item = items[position] as MiniStatement
                val viewHolder = holder as MiniStatementViewHolder
                viewHolder.let {
                    (it.binding.name as TextView).text = item.description
                    (it.binding.text2 as TextView).text = item.transactionDate
                    (it.binding.desc as TextView).text = item.charge + " Transaction fee"
                    (it.binding.price as TextView).text = item.amount
                    (it.binding.imageLink as ImageView).setImageResource(if(item.transactionType == "NA"){
                        // "NA" picks the phone icon, "DR" picks the download icon, and any other
                        // value, null included, picks the upload icon.
                        R.drawable.transaction_phn
                    }else{
                        if(item.transactionType == "DR"){
                            R.drawable.account_download
                        }else{
                            R.drawable.account_upload
                        }
                    })
                    // The listener gets the code 13 and the whole MiniStatement item.
                    it.itemView.rootView.setOnClickListener(ViewClickListener(13,this,item))
                }
            }
            else -> {
                // This branch serves every type without its own case and pairs with
                // DownloadViewHolder from onCreateViewHolder's else branch.
                val viewHolder = holder as DownloadViewHolder
                val item = items[position] as Statement
                viewHolder.let {
                    (it.binding.pay as TextView).text = item.amount
                    // The header view is the type badge. Its text, text colour and background all
                    // come from the Statement.
                    val stype = it.binding.headerText as TextView
                    stype.text = item.type
                    (it.binding.serviceFee as TextView).text = item.date
                    stype.setTextColor(Color.parseColor(item.textColor))
                    stype.setBackgroundColor(Color.parseColor(item.bgColor))

                    // The oval drawable replaces the plain colour background set just above. The
                    // tint then recolours the oval with the same bgColor.
                    stype.setBackgroundResource(R.drawable.shape_oval_)
                    stype.background.setTint(Color.parseColor(item.bgColor))

                    // An empty link hides the get view. The else branch sets VISIBLE again because
                    // a recycled holder may have been hidden by an earlier statement.
                    if(item.link.isEmpty()){
                        it.binding.get.visibility = View.GONE
                    }else{
                        it.binding.get.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * viewType is not read, because this adapter does not override getItemViewType and
     * RecyclerView therefore passes 0. The layout depends only on type, so all holders in one
     * adapter are interchangeable.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(type){
            TYPE_DATA ->{
             val binding = BundleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Data, voice and statement rows share the BundleItemBinding layout. Each passes
                // showOnly exactly the views its bind branch writes to.
                binding.showOnly(binding.name, binding.desc, binding.price)
                DataViewHolder(binding)
            }
            TYPE_VOICE ->{
                val binding = BundleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.showOnly(binding.name, binding.desc, binding.price)
                VoiceViewHolder(binding)
            }
            TYPE_TRANSACTION ->{
                val binding = ModelTreasureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TemplateViewHolder(binding)
            }
            TYPE_OFFER_HOME ->{
                val binding = OfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Because of type erasure, the cast to List<Offer> is not checked here. A list of
                // other elements only fails when an element is read as an Offer.
                @Suppress("UNCHECKED_CAST")
                HomeOffersViewHolder(binding, items as List<Offer>, onItemClick)
            }
            TYPE_OFFER ->{
                val binding = OfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                @Suppress("UNCHECKED_CAST")
                OffersViewHolder(binding, items as List<Offer>, onItemClick)
            }
            TYPE_PRODUCTS ->{
                val binding = ListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LinearLayoutViewHolder(binding)
            }
            TYPE_AIRTIME ->{
                val binding = BrineLorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                @Suppress("UNCHECKED_CAST")
                PasavuteAirtimeVH(binding, items as List<Airtime>, onItemClick)
            }
            TYPE_DATA_BUNDLE ->{
                val binding = BillerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                @Suppress("UNCHECKED_CAST")
                PasavuteDataVH(binding, items as List<Internet>, onItemClick)
            }
            TYPE_DATA_BUNDLE_LIME -> {
                // TYPE_AIRTIME, this type and the default branch all use BrineLorItemBinding. Only
                // this one calls showOnly, with the four views its bind branch fills.
                val binding = BrineLorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.showOnly(binding.headerText, binding.get, binding.pay, binding.serviceFee)
                PasavuteRelativeViewHolder(binding)
            }
            TYPE_STATEMENT -> {
                val binding = BundleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.showOnly(binding.name, binding.text2, binding.desc, binding.price, binding.imageLink)
                MiniStatementViewHolder(binding)
            }
            else ->{
                val binding = BrineLorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The default holder gets the list with no cast, together with the click callback.
                DownloadViewHolder(binding, items, onItemClick)
            }
        }
    }
}
