/*
 * Implements the androidx Observer so that, when a value arrives, it closes the owning screen's
 * progress dialog and shows the result. The integer kind chooses which screen the delegate is cast
 * to and how the value is read. Built through inflate, the same class acts as a view binding for
 * the streaming layout, keeping its player view as the delegate under kind 28. Each branch casts
 * both the delegate and the value, so the kind must match the object supplied, or onChanged throws
 * ClassCastException.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions

import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.media3.ui.PlayerView
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.incident.Data
import mw.co.tnm.topup.tnmsmartapp.home.recharges.RechargesFragment
import mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba.BuyMpambaBundleActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.TopUpActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.incident.CategorySelectedListener
import mw.co.tnm.topup.tnmsmartapp.home.services.incident.ReportIncidentActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.ChangePasswordActivity

/**
 * Shared implementation whose behaviour depends on [kind]; [delegate] holds the object each variant works on.
 */
class TrackNameFormatter(@JvmField val kind: Int, @JvmField val delegate: Any?) :
    Observer<Any?> {

    /**
     * The layout argument is not stored; only the player view is kept, and the layout is recovered
     * later through root.
     */
    constructor(layout: ConstraintLayout?, playerView: PlayerView?) : this(28, playerView)

    // Kind 28 is the streaming screen's view binding: its player view, in the layout's root
    val playerView: PlayerView get() = delegate as PlayerView
    /**
     * Root is read as the player view's direct parent, so it only matches the inflated layout when
     * the player view is a top-level child of it.
     */
    val root: ConstraintLayout get() = playerView.parent as ConstraintLayout

    /**
     * The kind decides which screen the delegate is; a kind not listed does nothing.
     */
    override fun onChanged(value: Any?) {

        // Kind 28, like any other unlisted kind, falls through with no effect.
        when (kind) {
            0 -> {
                // The value must be a String here; any other value, null included, makes the cast
                // throw before the dialog is dismissed.
                val message = value as String
                val context: PayBettingActivity = delegate as PayBettingActivity
                context.loadingDialog?.dismiss()
                context.showMessage(message)
            }
            1 -> {
                val message = value as String
                val context: PayDstvActivity = delegate as PayDstvActivity
                context.alertDialog?.dismiss()
                context.showMessage(message)
            }
            2 -> {
                val message = value as String
                val context: PayPackagedMerchantActivity = delegate as PayPackagedMerchantActivity
                context.alertDialog?.dismiss()
                context.showMessage(message)
            }
            5 -> {
                val context: RechargesFragment = delegate as RechargesFragment
                // The value is ignored in this branch: any emission dismisses the dialog and shows
                // the fixed success text.
                context.progressDialog?.dismiss()
                context.showMessage("Offer purchased successfully")
            }
            6 -> {
                val message = value as String
                val context: BuyMpambaBundleActivity = delegate as BuyMpambaBundleActivity
                context.alertDialog?.dismiss()
                context.showMessage(message)
            }
            8 -> {
                val message = value as String
                val context: TopUpActivity = delegate as TopUpActivity
                context.dialog?.dismiss()
                context.showMessage(message)
            }
            10 -> {
                val incidents = value as List<Data>
                val context: ReportIncidentActivity = delegate as ReportIncidentActivity
                context.loadingDialog?.dismiss()
                val names = ArrayList<String?>()
                // Names and ids are added in the same order, so spinner row i matches
                // incidents[i]; for two incidents, rows 0 and 1 show their category names and
                // allCategories gains their two ids after whatever it already held.
                for (i in incidents.indices) {
                    names.add(incidents[i].category.name)
                    context.allCategories.add(incidents[i].category.id)
                }
                val items: List<String?> = ArrayList(names)
                val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, items)

                // The listener below is given the same incidents list whose order the adapter rows
                // follow.
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                (context.binding.categorySpinner as Spinner).adapter = adapter
                (context.binding.categorySpinner as Spinner).onItemSelectedListener =
                    CategorySelectedListener(context, incidents)
            }
            15 -> {
                val context: ChangePasswordActivity = delegate as ChangePasswordActivity
                context.alertDialog?.dismiss()
                context.showSuccessMessage("Password changed successfully")
            }
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TrackNameFormatter {
            // Inflated with no parent, so nothing is attached here; if the layout has no
            // R.id.playerView view, the delegate is null and reading playerView throws.
            val layout = inflater.inflate(R.layout.activity_streaming, null) as ConstraintLayout
            return TrackNameFormatter(layout, layout.findViewById(R.id.playerView))
        }
    }
}
