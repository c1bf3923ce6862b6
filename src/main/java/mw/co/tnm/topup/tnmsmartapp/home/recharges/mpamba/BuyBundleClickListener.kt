/*
 * Handles the clicks of the bundle-buying screen, using `kind` to pick the action. Kind 0 reads
 * the phone and PIN fields from the activity's binding and checks them. If both pass, it shows a
 * progress dialog, stores it on the activity and asks the activity's view model to buy the bundle
 * with the `CPS_CODE` extra. Any other kind opens the contacts picker.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba

import android.view.View
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils

class BuyBundleClickListener(private val activity: BuyMpambaBundleActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = this.activity
        when (kind) {
            0 -> {
                val phoneNumber = activity.binding.phoneInput.text.toString()
                val pin = activity.binding.pinInput.text.toString()
                // The checks run in order, phone number first and then PIN, so only the first
                // failure is shown. Errors already on the layouts are never cleared here.
                if (!DateTimePhoneUtils.isAirtelNumber(phoneNumber)) {
                    activity.binding.phoneLayout.error = "Please enter a valid TNM number"
                } else {
                    if (pin.isEmpty()) {
                        activity.binding.pinLayout.error = "Please enter PIN"
                    } else {
                        val dialog =
                            SpotsDialog.Builder().setContext(activity).setMessage("Buying a bundle...")
                                .build()
                        dialog.show()
                        // The dialog is kept on the activity so code there can dismiss it; this
                        // handler never does.
                        activity.alertDialog = dialog
                        activity.viewModel.buyMpambaBundle(
                            phoneNumber,
                            activity.intent.getStringExtra("CPS_CODE"),
                            pin
                        )
                    }
                }
            }
            else -> BuyMpambaBundleActivity.openContacts(activity)
        }
    }
}
