/*
 * Runs one of several screen actions when a view is clicked, chosen by the code given at
 * construction and applied to the target object. Code 0 opens a bottom sheet for the active
 * phone-number row and attaches a DialogClickListener to its edit option. The other codes set a
 * stored flag and move on to login, open the app's market page, open other screens or show a
 * processing dialog.
 */
package app.accounts

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.squareup.picasso.Picasso

import dmax.dialog.SpotsDialog

import mw.co.tnm.topup.tnmsmartapp.PrivacyPolicyActivity
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.UpdatesActivity
import mw.co.tnm.topup.tnmsmartapp.auth.LoginActivity
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.PhoneNumber
import mw.co.tnm.topup.tnmsmartapp.home.balances.OffersActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.PaySubscriptionActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.InternetBundlesActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card.DebitCardActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card.KhadiMbambandeActivity

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * action picks the branch (codes 0 to 4 and 7; any other code does nothing). target must be the class
 * that branch casts to; any other object throws ClassCastException.
 */
class ActionClickListener(val action: Int, val target: Any?): View.OnClickListener {
    override fun onClick(view: View?) {
        when(action){
            0->{
                val holder=target as AssAccountEditViewHolder
                // The row is read from the holder's shared list at its current adapter position,
                // so it reflects the list as it stands at click time.
                val number=holder.accountsList[holder.adapterPosition] as PhoneNumber
                val binding=holder.binding
                // The sheet is inflated without a parent and set as the dialog's content before
                // the findViewById calls, which search that content. Every view they return may be
                // null, and the texts and layouts are only used through safe calls.
                val sheetView=LayoutInflater.from(binding.root.context).inflate(2131558590,null,false)
                val dialog=BottomSheetDialog(binding.root.context)
                dialog.setContentView(sheetView)
                val textTitle=dialog.findViewById(2131362807) as TextView?
                val textDescription=dialog.findViewById(2131362779) as TextView?
                val textActivate=dialog.findViewById(2131362756) as TextView?
                val textEdit=dialog.findViewById(2131362806) as TextView?
                val textDelete=dialog.findViewById(2131362782) as TextView?
                val layoutActivate=dialog.findViewById(2131362276) as RelativeLayout?
                val layoutEdit=dialog.findViewById(2131362292) as RelativeLayout?
                val layoutDelete=dialog.findViewById(2131362287) as RelativeLayout?
                val imageActivate=dialog.findViewById(2131362204) as ImageView?
                val imageEdit=dialog.findViewById(2131362224) as ImageView?
                val imageDelete=dialog.findViewById(2131362217) as ImageView?
                Picasso.get().load(2131230818).into(imageActivate)
                Picasso.get().load(2131231018).into(imageEdit)
                Picasso.get().load(2131231060).into(imageDelete)
                // The account is already active, so only editing is offered
                layoutDelete?.visibility=View.GONE
                layoutActivate?.visibility=View.GONE
                textTitle?.text="Active Account"
                textActivate?.text="Activate"
                textEdit?.text="Edit"
                textDelete?.text="Delete"
                textDescription?.text="This is your current active account"
                // Only the edit row gets a click listener, built from the dialog, the holder, the
                // chosen number and code 0.
                layoutEdit?.setOnClickListener(DialogClickListener(dialog,holder,number,0))
                dialog.show()
            }
            1->{
                val activity=target as PrivacyPolicyActivity
                val preferences=SmartApp.preferences
                // The flag is written with apply, which saves asynchronously. If preferences is
                // null, nothing is stored, but the login screen still opens.
                val editor=preferences?.edit()
                editor?.putBoolean("TS_AND_CS",true)
                editor?.apply()
                preferences?.contains("TS_AND_CS")
                activity.startActivity(Intent(activity,LoginActivity::class.java))
                // Finishing this screen means going back from login does not return to it.
                activity.finish()
            }
            2->{
                val activity=target as UpdatesActivity
                val intent=Intent("android.intent.action.VIEW")
                // ACTION_VIEW on a market details URI, whose id matches this app's package name,
                // opens that page in whichever app handles the scheme.
                intent.data=Uri.parse("market://details?id=mw.co.tnm.topup.tnmsmartapp")
                activity.startActivity(intent)
            }
            3->{
                val activity=target as OffersActivity
                activity.startActivity(Intent(activity,InternetBundlesActivity::class.java))
            }
            4->{
                val activity=target as PaySubscriptionActivity
                val dialog=SpotsDialog.Builder().setContext(activity).setMessage("Processing...").build()
                dialog.show()
                // The dialog is kept on the activity so a reference outlives this listener;
                // nothing here dismisses it.
                activity.processingDialog=dialog
            }
            7->{
                val activity=target as KhadiMbambandeActivity
                activity.startActivity(Intent(activity,DebitCardActivity::class.java))
            }
        }
    }
}
