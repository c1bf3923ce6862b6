/*
 * Drives one RecyclerView with either a bundle list or a session list, depending on which
 * constructor runs. The constructor stores a type flag, the list, an extra value and a callback.
 * Every override branches on that flag, and the casts in creation and binding assume the pairing
 * the constructor set up. Bundle rows use BundleViewHolder and get their action button set per
 * bundle. Session rows use SessionViewHolder and show device, number and last-use time.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.cache.holder.MultiPurposeHolder
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivitySessionsBinding
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Bundle
import mw.co.tnm.topup.tnmsmartapp.data.models.sessions.Session
import mw.co.tnm.topup.tnmsmartapp.home.settings.sessions.SessionsActivity
import sessions.SessionViewHolder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class BundlesSessionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 0 for bundles and 1 for sessions; getItemCount, onCreateViewHolder and onBindViewHolder all
     * switch on it.
     */
    val type:Int
    /**
     * Holds a List<Bundle>? when type is 0 and a List<Session> when type is 1.
     */
    val list:List<Any>?
    val extra:Any
    /**
     * Erased to (Any)->Unit so one field serves both kinds. The adapter never calls it itself; it
     * only hands it to the view holders.
     */
    val callback:(Any)->Unit

    /**
     * In bundle mode, extra keeps the unsubscribe callback and callback keeps the buy callback.
     */
    constructor(
        bundles: List<Bundle>?,
        onBundleUnsubscribe: (String, String) -> Unit,
        onBundleBuy: (String) -> Unit
    ){
        type = 0

        list = bundles
        extra = onBundleUnsubscribe
        // This cast is unchecked, so callback may only ever be given String values.
        callback = onBundleBuy as (Any) ->Unit
    }

    /**
     * In session mode, extra keeps the activity, which is later handed to SessionViewHolder as its
     * Context.
     */
    constructor(sessions:List<Session>,context:SessionsActivity,onSessionEnd:(Session)->Unit){
        type = 1

        list = sessions
        extra = context
        // This cast is unchecked too, so only Session values may be passed to callback.
        callback = onSessionEnd as (Any) ->Unit
    }


    /**
     * The bundle list may be null and then counts as empty. The session constructor takes a
     * non-null list, so the !! holds there.
     */
    override fun getItemCount(): Int = when (type) {
        0 -> list?.size ?: 0
        else -> list!!.size
    }

    /**
     * viewType is not used; type alone picks the layout and the holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(type==0){
            LayoutInflater.from(parent.context).inflate(R.layout.layout_bundle,parent,false).let {
                BundleViewHolder(
                    MultiPurposeHolder.bind(it),
                    list as List<Bundle>?,
                    extra as ((String,String)->Unit),
                    callback
                )
            }
        }else{
            LayoutInflater.from(parent.context).inflate(R.layout.session_layout,parent,false).let {
                SessionViewHolder(
                    ActivitySessionsBinding.bind(it),
                    extra as Context,list as List<Session>,callback
                )

            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val viewHolder = (holder as BundleViewHolder)
                val bundle = list?.get(position) as Bundle?
                val binding = viewHolder.binding
                // An empty bundle list fills the row with a fixed placeholder and a Buy button,
                // without reading bundle.
                if (viewHolder.bundles?.isEmpty()!!) {
                    (binding.third as TextView).text = "Internet"
                    (binding.seventh as TextView).text = "0Mbs"
                    (binding.sixth as TextView).apply {
                        text = "Buy"
                        setTextColor(
                            binding
                                .primary
                                .let { it as View }.context
                                .let { context ->
                                    ContextCompat.getColor(
                                        context, R.color.incomingBubble
                                    )
                                }
                        )
                    }
                } else {
                    (binding.third as TextView).text = bundle?.name
                    (binding.seventh as TextView).text = bundle?.value
                    (binding.fourth as View).visibility = View.GONE
                    (binding.fifth as View).visibility = View.GONE
                    // fourth and fifth were just hidden so that a recycled row starts clean. A
                    // count of 3 then shows "3", while a count of 1 with records shows the first
                    // record's expiry instead.
                    bundle?.count!!.let { count ->
                        if (count > 1) {
                            (binding.fourth as TextView).apply {
                                visibility = View.VISIBLE
                                text = bundle.count.toString()
                            }
                        } else if (bundle.balanceRecords.isNotEmpty()) {
                            (binding.fifth as TextView).apply {
                                visibility = View.VISIBLE
                                text = "Expires in ${bundle.balanceRecords?.get(0)?.expiryTimeVerbose}"
                            }
                        }
                    }

                    // The sixth view is reset to a visible Share button and then overridden in
                    // order. removable gives Unsubscribe; otherwise promptBuy gives Buy; otherwise
                    // a non-shareable bundle hides it. A shareable bundle with neither flag keeps
                    // Share.
                    bundle.removable.let { deletable ->
                        //Determine an unsubscribable package
                        (binding.primary as View).context.let { context ->

                            (binding.sixth as TextView).apply {
                                visibility = View.VISIBLE
                                text = "Share"
                            }
                            if (deletable) {
                                (binding.sixth as TextView).apply {
                                    text = "Unsubscribe"
                                    setTextColor(
                                        ContextCompat.getColor(
                                            context, R.color.FailtransactionColor
                                        )
                                    )
                                }
                            } else if (bundle.promptBuy) {
                                (binding.sixth as TextView).apply {
                                    text = "Buy"
                                    setTextColor(
                                        ContextCompat.getColor(
                                            context, R.color.incomingBubble
                                        )
                                    )
                                }
                            } else if (!bundle.shareable) {
                                (binding.sixth as View).visibility = View.GONE
                            }
                        }
                    }
                    //Status layout color
                    (binding.status as View).backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor(bundle.color)
                    )

                }
            }
            else -> {
                val bindingimple=(holder as SessionViewHolder).binding
                // Session mode keeps a List<Session> in list, so the cast and the !! hold for
                // every position.
                val session=list!![position] as Session
                bindingimple.deviceText.text=holder.context.getString(
                            R.string.session_info,
                            session.device,session.os
                        )
                bindingimple.msisdnText.text=session.active_msisdn
                // last_used_at must match this ISO pattern, with milliseconds and a literal Z, and
                // is read as UTC. Any other text makes parse throw ParseException.
                val lastused=SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(session.last_used_at)
                // The parsed instant is formatted in the device's time zone with a 12-hour clock.
                // Day and month names stay English whatever the device locale.
                val date= SimpleDateFormat("EEE MMM dd yyyy hh:mm a",Locale.ENGLISH).format(lastused)
                bindingimple.lastUsedText.text=holder.context.getString(
                            R.string.session_date,date
                        )
            }
        }
    }
}
