/*
 * Routes clicks on the Keep My Number screen by the action code the listener was built with. Code
 * 0 validates the entered number and the chosen band, then asks for confirmation. Code 1 shows the
 * contacts, and any other value opens the validity check screen. For code 0 the number is checked
 * first, so a bad number sets the field error and stops before the band checks run. Only when both
 * checks pass does the Yes button hand the phone and validity to ConfirmSubmitClickListener.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.keep

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils

class KeepMyNumberClickListener(
    private val activity: KeepMyNumberActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val phone = activity.binding.numberInput.text.toString()
                // Validity in years of the band behind the checked radio button
                val validity = when(activity.binding.networkGroup.checkedRadioButtonId) {
                    // If contactList is null, years resolves to null and toString() gives the text
                    // "null", which is not empty. So the emptiness check below only rejects the
                    // else branch.
                    R.id.optionOne -> KeepMyNumberActivity.contactList?.get(0)?.years.toString()
                    R.id.optionTwo -> KeepMyNumberActivity.contactList?.get(1)?.years.toString()
                    R.id.optionThree -> KeepMyNumberActivity.contactList?.get(2)?.years.toString()
                    else -> { "" }
                }
                val selectedPlan = activity.getSelectedNumber()
                if(!DateTimePhoneUtils.isAirtelNumber(phone)) {
                    activity.binding.numberLayout.error = "Please enter a valid Acmetel number"
                    return
                }
                // An unchecked radio group gives an empty validity, and an empty result from
                // getSelectedNumber also stops here with a message.
                if(validity.isEmpty() || selectedPlan.isEmpty()) {
                    activity.showValidationMessage("Please choose validation")
                    return
                }
                // The charge shown to the user is the text returned by getSelectedNumber, read
                // again here.
                val alertMsg = "This service will charge you " + activity.getSelectedNumber() + ". Reservation will expire after recharge. Are you sure you want to proceed?"
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Keep My Number").setMessage(alertMsg)
                    .setNegativeButton("No", CancelClickListener(action))
                    .setPositiveButton("Yes", ConfirmSubmitClickListener(activity, phone, validity))
                builder.create().show()
            }
            1 -> KeepMyNumberActivity.displayContacts(activity)
            else -> activity.startActivity(Intent(activity, ValidityCheckActivity::class.java))
        }
    }

}
