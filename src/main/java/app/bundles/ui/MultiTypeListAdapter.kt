package app.bundles.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TemplateViewHolder
import app.bindings.BundleItemBinding
import app.callbacks.ItemClickListener
import app.config.BillerItemBinding
import app.dispatch.BrineLorItemBinding
import app.download.ui.DownloadViewHolder
import app.download.ui.MiniStatementViewHolder
import app.offers.OfferItemBinding
import app.services.ServiceItemBinding
import app.ui.listeners.ViewClickListener
import com.google.android.gms.internal.measurement.X0_2
import com.google.android.gms.internal.mlkit_vision_barcode.c0_2
import com.google.android.material.card.MaterialCardView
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

/**
 * RecyclerView adapter whose item layout, view holder and binding depend on [type].
 */
class MultiTypeListAdapter(
    private val items: List<Any?>,
    private val listener: ItemClickListener,
    private val type: Int
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * type is fixed per adapter, so one adapter shows one kind of row. Values outside 0..9 fall
     * through to the download-statement branch in both onCreateViewHolder and onBindViewHolder.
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
     * Every branch returns items.size, and an empty list shows no rows.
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

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(type){
            TYPE_DATA ->{
                // items must hold Data when type is TYPE_DATA, and a mismatched element throws
                // ClassCastException here. The holder cast below holds because onCreateViewHolder
                // built it for the same type.
                val item = items[position] as Data
                val viewHolder = holder as DataViewHolder
                viewHolder.let {
                    (it.binding.price as TextView).text = item.priceHumanized
                    (it.binding.name as TextView).text = item.name
                    (it.binding.desc as TextView).text = item.description

                    // The click listener captures position at bind time. The second argument is 0
                    // here and 1 in the voice branch, and the rest of the call is the same.
                    it.itemView.rootView.setOnClickListener(PositionClickListener(position, 0, this))
                }
            }
            TYPE_VOICE ->{
                val item = items[position] as Voice
                val viewHolder = holder as VoiceViewHolder
                viewHolder.let {
                    (it.binding.price as TextView).text = item.priceHumanized
                    (it.binding.name as TextView).text = item.name
                    (it.binding.desc as TextView).text = item.description
                    it.itemView.rootView.setOnClickListener(PositionClickListener(position, 1, this))
                }
            }
            TYPE_TRANSACTION ->{
                val item = items[position] as TransactionFee
                val viewHolder = holder as TemplateViewHolder
                viewHolder.let {
                    (it.binding.e as TextView).text = item.name
                    // ViewClickListener gets a numeric code per row kind: 2 here, 5 for products,
                    // 6 for lime bundles and 13 for statements.
                    it.itemView.rootView.setOnClickListener(ViewClickListener(2,this,item))
                }
            }
            TYPE_OFFER_HOME ->{
                val viewHolder = holder as HomeOffersViewHolder
                val offer = if(items != null){
                    items[position] as Offer
                }else{
                    null
                }
                if(offer != null) {
                    // Only offers with displayOnHome equal to 1 are written into the holder in
                    // this call.
                    if(offer.displayOnHome == 1){
                        viewHolder.let {
                            it.binding.price.text = offer.price
                            it.binding.name.text = offer.name
                            // With get "1GB" and validityPeriod "7 days" the line reads "Get 1GB,
                            // Valid 7 days".
                            it.binding.details.text = "Get ${offer.get}, Valid ${offer.validityPeriod}"
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot parse, so offer.color must be a colour string such as
                            // "#RRGGBB" or a named colour.
                            it.binding.buyButton.backgroundTintList =
                                ColorStateList.valueOf(Color.parseColor(offer.color))
                        }
                    }
                }
            }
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
                    it.itemView.rootView.setOnClickListener(ViewClickListener(5,item,this))
                }
            }
            TYPE_AIRTIME ->{
                val item = items[position] as Airtime
                val viewHolder = holder as PasavuteAirtimeVH
                viewHolder.let {
                    (it.binding.get as TextView).text = item.get
                    (it.binding.pay as TextView).text = item.pay
                    (it.binding.serviceFee as TextView).text = item.serviceFee
                }
            }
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
                    // A non-blank serviceFee is shown as is. Otherwise the header is relabelled
                    // VALIDITY and the same TextView shows validity instead.
                    if (!item.serviceFee.isNullOrBlank()){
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
            TYPE_STATEMENT -> {
                val item = items[position] as MiniStatement
                val viewHolder = holder as MiniStatementViewHolder
                viewHolder.let {
                    (it.binding.name as TextView).text = item.description
                    (it.binding.text2 as TextView).text = item.transactionDate
                    (it.binding.desc as TextView).text = item.charge + " Transaction fee"
                    (it.binding.price as TextView).text = item.amount
                    (it.binding.imageLink as ImageView).setImageResource(if(item.transactionType == "NA"){
                        R.drawable.transaction_phn
                    }else{
                        if(item.transactionType == "DR"){
                            R.drawable.account_download
                        }else{
                            R.drawable.account_upload
                        }
                    })
                    it.itemView.rootView.setOnClickListener(ViewClickListener(13,this,item))
                }
            }
            else -> {
                // Any type outside TYPE_DATA..TYPE_STATEMENT reaches this branch, so items must
                // hold Statement objects.
                val viewHolder = holder as DownloadViewHolder
                val item = items[position] as Statement
                viewHolder.let {
                    (it.binding.pay as TextView).text = item.amount
                    val stype = it.binding.headerText as TextView
                    stype.text = item.type
                    (it.binding.serviceFee as TextView).text = item.date
                    // Both textColor and bgColor go through Color.parseColor, which throws
                    // IllegalArgumentException on an unparseable string and fails the whole bind.
                    stype.setTextColor(Color.parseColor(item.textColor))
                    stype.setBackgroundColor(Color.parseColor(item.bgColor))

                    // setBackgroundResource replaces the plain colour set just above with the oval
                    // drawable, so the tint must come after it. Swapping these two lines would
                    // tint the old background and then lose it.
                    stype.setBackgroundResource(R.drawable.shape_oval_)
                    stype.background.setTint(Color.parseColor(item.bgColor))

                    if(item.link.isEmpty()){
                        (it.binding.get as ImageView).visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * viewType is ignored. The adapter-level type alone picks the layout, so every row of one
     * adapter shares one holder class, and onBindViewHolder relies on the same type to cast holder
     * back to that class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(type){
            TYPE_DATA ->{
             val binding = BundleItemBinding.inflate(LayoutInflater.from(parent.context),parent)
                DataViewHolder(binding)
            }
            TYPE_VOICE ->{
                val binding = BundleItemBinding.inflate(LayoutInflater.from(parent.context),parent)
                VoiceViewHolder(binding)
            }
            TYPE_TRANSACTION ->{
                val binding = LayoutInflater.from(parent.context)
                    .inflate(R.layout.model_treasure, parent, false)

                // Id of the first required view found missing, reported in the exception below
                var missingId = R.id.btnQuestion
                if ((c0_2.a(binding, R.id.btnQuestion) as ImageButton?) != null) {
                    missingId = R.id.textView
                    val textView = c0_2.a(binding, R.id.textView) as TextView?
                    if (textView != null) {
                        val binding1 = X0_2(22, binding as RelativeLayout, textView, false)
                        return TemplateViewHolder(binding1)
                    }
                }
                // getResourceName yields the full package:type/entry name, so the message points
                // at the exact id.
                throw NullPointerException("Missing required view with ID: " + binding.resources.getResourceName(missingId))
            }
            TYPE_OFFER_HOME ->{
                val offerItemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.offer_item_view, parent, false)

                // As in the transaction branch, missingId moves forward before each lookup, so the
                // exception names the first required view that was not found.
                var missingId = R.id.offer_item_buy_button
                val offerItemBuyButton = c0_2.a(offerItemView, R.id.offer_item_buy_button) as Button?
                if (offerItemBuyButton != null) {
                    missingId = R.id.offer_item_price
                    val offerItemPrice = c0_2.a(offerItemView, R.id.offer_item_price) as TextView?
                    if (offerItemPrice != null) {
                        missingId = R.id.offer_item_name
                        val offerItemName = c0_2.a(offerItemView, R.id.offer_item_name) as TextView?
                        if (offerItemName != null) {
                            missingId = R.id.offer_item_details
                            val offerItemDetails = c0_2.a(offerItemView, R.id.offer_item_details) as TextView?
                            if (offerItemDetails != null) {
                                val binding1 = OfferItemBinding(offerItemView as LinearLayout,offerItemBuyButton,offerItemPrice,offerItemName,offerItemDetails)
                                return HomeOffersViewHolder(binding1,items,listener)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + offerItemView.resources.getResourceName(missingId))
            }
            TYPE_OFFER ->{
                val offerItemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.offer_item_view_long, parent, false)

                // missingId follows the same order as the lookups, and materialCardView is only
                // checked, not kept.
                var missingId = R.id.offer_item_buy_button
                val offerItemBuyButton = c0_2.a(offerItemView, R.id.offer_item_buy_button) as Button?
                if (offerItemBuyButton != null) {
                    missingId = R.id.materialCardView
                    if ((c0_2.a(offerItemView, R.id.materialCardView) as MaterialCardView?) != null) {
                        missingId = R.id.offer_item_price
                        val offerItemPrice = c0_2.a(offerItemView, R.id.offer_item_price) as TextView?
                        if (offerItemPrice != null) {
                            missingId = R.id.offer_item_name
                            val offerItemName = c0_2.a(offerItemView, R.id.offer_item_name) as TextView?
                            if (offerItemName != null) {
                                missingId = R.id.offer_item_details
                                val offerItemDetails = c0_2.a(offerItemView, R.id.offer_item_details) as TextView?
                                if (offerItemDetails != null) {
                                    val binding1 = OfferItemBinding(offerItemView as LinearLayout,offerItemBuyButton,offerItemPrice,offerItemName,offerItemDetails)
                                    return OffersViewHolder(binding1,items,listener)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + offerItemView.resources.getResourceName(missingId))
            }
            TYPE_PRODUCTS ->{
                val binding1 = LayoutInflater.from(parent.context)
                    .inflate(R.layout.service_item_home, parent, false)

                // This layout needs only one view, so a single check replaces the chained lookups.
                val textView11 = c0_2.a(binding1, R.id.textView) as TextView?
                if (textView11 == null) {
                    throw NullPointerException("Missing required view with ID: " + binding1.resources.getResourceName(R.id.textView))
                }

                val binding = ServiceItemBinding(3,binding1 as LinearLayout,textView11)
                LinearLayoutViewHolder(binding)
            }
            TYPE_AIRTIME ->{
                val binding = BrineLorItemBinding.inflate(LayoutInflater.from(parent.context),parent)
                PasavuteAirtimeVH(binding,items,listener)
            }
            TYPE_DATA_BUNDLE ->{
                val binding1 = LayoutInflater.from(parent.context)
                    .inflate(R.layout.biller_item, parent, false)

                var missingId = R.id.type
                // This local named type shadows the adapter's type property for the rest of this
                // branch, so inside it type means the TextView.
                val type = c0_2.a(binding1, R.id.type) as TextView?
                if (type != null) {
                    missingId = R.id.get
                    val get = c0_2.a(binding1, R.id.get) as TextView?
                    if (get != null) {
                        missingId = R.id.pd
                        val pd = c0_2.a(binding1, R.id.pd) as TextView?
                        if (pd != null) {
                            val binding = BillerItemBinding(binding1 as RelativeLayout,type,get,pd,18)
                            return PasavuteDataVH(binding,items,listener)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + binding1.resources.getResourceName(missingId))
            }
            TYPE_DATA_BUNDLE_LIME -> {
                val binding = BrineLorItemBinding.inflate(LayoutInflater.from(parent.context),parent)
                PasavuteRelativeViewHolder(binding)
            }
            TYPE_STATEMENT -> {
                val binding1 = LayoutInflater.from(parent.context)
                    .inflate(R.layout.statement_item, parent, false)

                // statement_item keeps its icon under offer_item_buy_button, and the binding
                // receives it as imageView.
                var missingId = R.id.offer_item_buy_button
                val imageView = c0_2.a(binding1, R.id.offer_item_buy_button) as ImageView?
                if (imageView != null) {
                    missingId = R.id.text1
                    if ((c0_2.a(binding1, R.id.text1) as TextView?) != null) {
                        missingId = R.id.text2
                        val text2 = c0_2.a(binding1, R.id.text2) as TextView?
                        if (text2 != null) {
                            missingId = R.id.text3
                            val text3 = c0_2.a(binding1, R.id.text3) as TextView?
                            if (text3 != null) {
                                missingId = R.id.textView
                                val amount = c0_2.a(binding1, R.id.textView) as TextView?
                                if (amount != null) {
                                    missingId = R.id.balance
                                    val balance = c0_2.a(binding1, R.id.balance) as TextView?
                                    if (balance != null) {
                                        val binding = BundleItemBinding(binding1 as LinearLayout,imageView,text2,text3,amount,balance)
                                        return MiniStatementViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + binding1.resources.getResourceName(missingId))
            }
            else ->{
                val binding = LayoutInflater.from(parent.context)
                    .inflate(R.layout.download_statement_item, parent, false)

                // download_statement_item requires four views, and each is checked in the order
                // they are passed to the binding.
                var missingId = R.id.data_menu
                val dataMenu = c0_2.a(binding, R.id.data_menu) as ImageView?
                if (dataMenu != null) {
                    missingId = R.id.offer_item_price
                    val amount = c0_2.a(binding, R.id.offer_item_price) as TextView?
                    if (amount != null) {
                        missingId = R.id.text2
                        val stype = c0_2.a(binding, R.id.text2) as TextView?
                        if (stype != null) {
                            missingId = R.id.textView
                            val date = c0_2.a(binding, R.id.textView) as TextView?
                            if (date != null) {
                                val viewBinding = BrineLorItemBinding(binding as RelativeLayout,dataMenu,amount,stype,date,28)
                                return DownloadViewHolder(viewBinding,items,listener)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + binding.resources.getResourceName(missingId))
            }
        }
    }
}
