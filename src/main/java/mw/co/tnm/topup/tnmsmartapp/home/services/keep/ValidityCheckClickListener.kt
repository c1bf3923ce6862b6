/*
 * Handles the validity check screen's buttons. For action 0 it requires the typed number to pass
 * isAirtelNumber. It then shows a "Checking..." spinner, stores that spinner in the activity's
 * alertDialog field and asks the view model for the number's validity. Any other action calls
 * ValidityCheckActivity.onContextReady.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.keep

import android.view.View
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils

class ValidityCheckClickListener(private val activity: ValidityCheckActivity, private val action: Int): View.OnClickListener {

    override fun onClick(view: View) {
        when(action) {
            0 -> {
                val phone = activity.binding.etPhone.text.toString()
                if(!DateTimePhoneUtils.isAirtelNumber(phone)) {
                    activity.binding.phoneInputLayout.error = "Please enter valid Acmetel phone number"
                    return
                }
                val progressDialog = SpotsDialog.Builder().setContext(activity).setMessage("Checking...").build()
                progressDialog.show()
                activity.alertDialog = progressDialog
                activity.viewModel.validity(phone)
            }
            else -> ValidityCheckActivity.onContextReady(activity)
        }
    }
}
