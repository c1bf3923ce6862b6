package app.accounts

import flags.MediaPlayerHandle

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.media3.exoplayer.z_2
import androidx.media3.ui.PlayerControlView

import com.google.android.material.textfield.TextInputLayout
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
import mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba.ConfirmMpambaRechargeActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card.DebitCardActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card.KhadiMbambandeActivity

import controls.BottomSheetHost
import controls.ControlsClickTarget
import controls.SettingsItemHolder

import com.google.android.material.bottomsheet.BottomSheetDialog
import tracks.PlayerConfig
import tracks.PlayerConfigBuilder

/**
 * action picks the branch. target must be the class that branch casts to; any other object throws
 * ClassCastException.
 */
class ActionClickListener(val action: Int, val target: Any?): View.OnClickListener {
    override fun onClick(view: View?) {
        when(action){
            0->{
                val holder=target as AssAccountEditViewHolder
                // The position is read when the click happens, so the number reflects where the
                // row is now, not where it was bound.
                val number=holder.items[holder.adapterPosition] as PhoneNumber
                val binding=holder.binding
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
                // Edit hands the sheet, holder and number on with code 0. The sheet is shown only
                // after every view is set up.
                layoutEdit?.setOnClickListener(AccountSheetClickListener(dialog,holder,number,0))
                dialog.show()
            }
            1->{
                val activity=target as PrivacyPolicyActivity
                val preferences=SmartApp.preferences
                val editor=preferences?.edit()
                // The terms flag is written with apply(), which returns before the write reaches
                // disk. Login then starts and this screen is finished, so Back does not return to
                // the terms.
                editor?.putBoolean("TS_AND_CS",true)
                editor?.apply()
                preferences?.contains("TS_AND_CS")
                activity.startActivity(Intent(activity,LoginActivity::class.java))
                activity.finish()
            }
            2->{
                val activity=target as UpdatesActivity
                val intent=Intent("android.intent.action.VIEW")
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
                // The spinner is kept on the activity, which shows the activity holds the only
                // reference to it.
                activity.processingDialog=dialog
            }
            5->{
                val activity=target as ConfirmMpambaRechargeActivity
                val pin=(activity.binding.editPin as EditText).text.toString()
                // An empty PIN only sets the field error. No recharge request is sent and no
                // dialog is shown.
                if(pin.length==0){
                    (activity.binding.pinLayout as TextInputLayout).error="Please enter PIN"
                }else{
                    val viewModel=activity.viewModel
                    val recipient=(activity.binding.textRecipient as TextView).text.toString()
                    // The recharge request is issued before the progress dialog appears.
                    viewModel.recharge(recipient,(activity.binding.textAmount as TextView).text.toString(),pin)
                    val dialog=SpotsDialog.Builder().setContext(activity).setMessage("Recharging...").build()
                    dialog.show()
                    activity.progressDialog=dialog
                }
            }
            6->{
                val activity=target as DebitCardActivity
                // An empty card type is rejected before the case-insensitive check for "physical".
                if(activity.cardType().length==0){
                    activity.showMessage("Please choose card type")
                }else if(activity.cardType().equals("physical",true)){
                    // Index 0 of the spinner is the prompt, so selecting it counts as no choice.
                    if((activity.binding.spinnerCollectionPoint as Spinner).selectedItemPosition==0){
                        activity.showMessage("Please select collection point")
                    }else{
                        val collectionPoints=activity.collectionPoints
                        // The spinner's first entry is a prompt, not a collection point
                        activity.requestCard(collectionPoints[(activity.binding.spinnerCollectionPoint as Spinner).selectedItemPosition-1] as String,activity.requestDetails())
                    }
                }else{
                    // Card types other than physical send an empty collection point.
                    activity.requestCard("",activity.requestDetails())
                }
            }
            7->{
                val activity=target as KhadiMbambandeActivity
                activity.startActivity(Intent(activity,DebitCardActivity::class.java))
            }
            8->{
                PlayerControlView.a(target as PlayerControlView)
            }
            9->{
                val controlView=(target as BottomSheetHost).controlView
                val player=controlView.n1
                // The config changes only when a player is set and reports command 29 available.
                // Otherwise the click does nothing and the sheet stays open.
                if(player!=null&&(player as MediaPlayerHandle).isCommandAvailable(29)){
                    val config=(controlView.n1 as z_2).W()
                    val currentPlayer=controlView.n1
                    val builder=PlayerConfigBuilder(config)
                    // Overrides of type 1 are cleared and type 1 is enabled before the new config
                    // is built from the builder.
                    builder.clearOverridesOfType(1)
                    builder.enableTrackType(1)
                    val newConfig=PlayerConfig(builder)
                    (currentPlayer as z_2).j0(newConfig)
                    val string=controlView.resources.getString(2131886247)
                    // The label at subtexts index 1 is replaced with the resource string, and the
                    // sheet is then closed.
                    controlView.M.subtexts[1]=string
                    controlView.t0.dismiss()
                }
            }
            10->{
                val holder=target as SettingsItemHolder
                val position=holder.bindingAdapterPosition
                val controlView=holder.controlView
                val anchor=controlView.I0_3
                // Position 0 opens adapter Q and position 1 opens r0, both at anchor I0_3. Any
                // other position just closes the sheet.
                val adapter=if(position==0){
                    controlView.Q
                }else{
                    if(position!=1){
                        controlView.t0.dismiss()
                        return
                    }
                    controlView.r0
                }
                controlView.e(adapter,anchor)
            }
            11->{
                val controlView=(target as BottomSheetHost).controlView
                val player=controlView.n1
                if(player!=null&&(player as MediaPlayerHandle).isCommandAvailable(29)){
                    val config=(controlView.n1 as z_2).W()
                    val currentPlayer=controlView.n1
                    val builder=PlayerConfigBuilder(config)
                    // This follows the same availability guard as action 9. It clears type 3
                    // overrides and sets ignoredTextSelectionFlags, but changes no subtext.
                    builder.clearOverridesOfType(3)
                    builder.ignoredTextSelectionFlags=-3
                    val newConfig=PlayerConfig(builder)
                    (currentPlayer as z_2).j0(newConfig)
                    controlView.t0.dismiss()
                }
            }
            else->{
                // Any other action code is passed to ControlsClickTarget along with the clicked
                // view.
                ControlsClickTarget.handleClick(target as ControlsClickTarget,view)
            }
        }
    }
}
