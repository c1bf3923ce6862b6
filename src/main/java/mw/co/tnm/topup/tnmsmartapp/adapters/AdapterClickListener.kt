/*
 * Handles row clicks for offer and bundle lists with one listener class, where type picks the
 * branch. For types 0 and 1, owner is the view holder, payload is the offer list and extra is a
 * buy callback. The offer at the holder's current adapter position is shown in a Cancel/Buy
 * dialog, and Buy passes its cbsCode. For type 2, payload is a BundleViewHolder, owner is an
 * unsubscribe callback and extra is a buy callback. The text of that row's sixth view decides
 * between sharing, unsubscribing and buying.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Offer
import mw.co.tnm.topup.tnmsmartapp.home.balances.SingleBundleSharingActivity

// Shared click listener; what owner, payload and extra hold depends on type.
class AdapterClickListener : View.OnClickListener {
    /**
     * 0 and 1 are offer rows, 2 is bundle rows.
     */
    val type: Int
    /**
     * Holds the view holder for types 0 and 1, but a two-argument unsubscribe callback for type 2,
     * so its meaning follows type.
     */
    val owner: Any?
    val payload: Any?
    val extra: Any?

    constructor(payload: Any?, owner: Any?, callback: (String) -> Unit, type: Int) {
        this.type = type
        this.payload = payload
        this.owner = owner
        extra = callback
    }

    /**
     * The casts to List<Offer> and to function types cannot be checked at run time, so a payload
     * or callback of the wrong shape fails only when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(p0: View?) {
        val extra = this.extra
        val payload = this.payload
        val owner = this.owner
        when (type) {
            0 -> {
                val holder = owner as HomeOffersViewHolder
                val onBundleSelected = extra as (String) -> Unit
                val list = payload as List<Offer>?
                val cbsCode = list?.get(holder.adapterPosition)?.cbsCode
                val name = list?.get(holder.adapterPosition)?.name.toString()
                val pay = list?.get(holder.adapterPosition)?.pay.toString()
                val validityPeriod = list?.get(holder.adapterPosition)?.validityPeriod.toString()
                val get = list?.get(holder.adapterPosition)?.get.toString()
                val validityTime = list?.get(holder.adapterPosition)?.validityTime.toString()
                MaterialDialog(holder.binding.root.context).show {
                    title(text = name)
                    // For pay 500, get 1GB, validityPeriod 7 and validityTime Days, the text reads
                    // "Pay MK500, Get 1GB Valid for 7 Days".
                    message(text = "Pay MK$pay, Get $get Valid for $validityPeriod $validityTime")
                    negativeButton(text = "Cancel") { }
                    positiveButton(text = "Buy") { onBundleSelected(cbsCode.toString()) }
                }
            }
            // Same dialog as type 0, but the owner is an OffersViewHolder.
            1 -> {
                val holder = owner as OffersViewHolder
                val onBundleSelected = extra as (String) -> Unit
                val list = payload as List<Offer>?
                val cbsCode = list?.get(holder.adapterPosition)?.cbsCode
                val name = list?.get(holder.adapterPosition)?.name.toString()
                val pay = list?.get(holder.adapterPosition)?.pay.toString()
                val validityPeriod = list?.get(holder.adapterPosition)?.validityPeriod.toString()
                val get = list?.get(holder.adapterPosition)?.get.toString()
                val validityTime = list?.get(holder.adapterPosition)?.validityTime.toString()
                MaterialDialog(holder.binding.root.context).show {
                    title(text = name)
                    message(text = "Pay MK$pay, Get $get Valid for $validityPeriod $validityTime")
                    negativeButton(text = "Cancel") { }
                    positiveButton(text = "Buy") { onBundleSelected(cbsCode.toString()) }
                }
            }
            2 -> {
                val holder = payload as BundleViewHolder
                val onBundleUnsubscribe = owner as (String, String) -> Unit
                val onBundleBuy = extra as (String) -> Unit
                val binding = holder.binding
                val bundles = holder.bundles
                // The sixth view's text picks the action: "Share" opens the sharing screen,
                // "Unsubscribe" and "Buy" invoke their callbacks, and any other text does nothing.
                if ((binding.sixth as TextView).text == "Share") {
                    // The chosen bundle is handed over through MainActivity.bundle, not
                    // the Intent, and is set before the activity starts.
                    MainActivity.bundle = bundles?.get(holder.adapterPosition)
                    val root = binding.primary as LinearLayout
                    root.context.startActivity(Intent(root.context, SingleBundleSharingActivity::class.java))
                } else {
                    val button = binding.sixth as TextView
                    if (button.text == "Unsubscribe") {
                        // Unsubscribe passes the bundle's ocsCode first and its name second; a
                        // null bundle list turns both into "null".
                        val ocsCode = bundles?.get(holder.adapterPosition)?.ocsCode.toString()
                        val name = bundles?.get(holder.adapterPosition)?.name
                        onBundleUnsubscribe(ocsCode, name.toString())
                    } else if (button.text == "Buy") {
                        val category = bundles?.get(holder.adapterPosition)?.category
                        onBundleBuy(category.toString())
                    }
                }
            }
        }
    }

}
