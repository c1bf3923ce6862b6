/*
 * Handles both buttons on the buy-bundle screen. Action 0 validates the entered number and starts
 * a purchase through the view model behind a progress dialog. Any other action calls the
 * activity's displayContactsFromDevice.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles

import android.view.View
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils

class BuyBundleClickListener(
        private val activity: BuyBundleActivity,
        private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val number = activity.binding.phoneNumberEdit.text.toString()
                // An invalid number only sets the field error, so no dialog is shown and no
                // purchase starts.
                if (!DateTimePhoneUtils.isAirtelNumber(number)) {
                    activity.binding.phoneNumberLayout.error = "Please enter a valid TNM number"
                } else {
                    activity.progressDialog = SpotsDialog.Builder()
                            .setContext(activity)
                            .setMessage("Buying a bundle...")
                            .build()
                    activity.progressDialog?.show()
                    // let runs even when the extra is missing, so buyBundle may receive a null
                    // code.
                    activity.intent.getStringExtra("CBS_CODE").let {
                        activity.viewModel.buyBundle(number, it)
                    }
                }

            }
            else -> activity.displayContactsFromDevice()
        }
    }
}
