/*
 * Runs the confirmed Keep My Number request when the confirmation dialog's Yes button is pressed.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.keep

import android.content.DialogInterface

class ConfirmSubmitClickListener(
    private val activity: KeepMyNumberActivity,
    private val phone: String,
    private val validity: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        // progressDialog may be null, and the safe call then skips the spinner but still submits
        // the request.
        activity.progressDialog?.show()
        activity.viewModel.submit(phone, validity)
        dialogInterface.dismiss()
    }


}
