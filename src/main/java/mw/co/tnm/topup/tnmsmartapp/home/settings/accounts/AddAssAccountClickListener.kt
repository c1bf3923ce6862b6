/*
 * Handles the add-associated-account form. Type 0 validates the phone number and name, shows a
 * progress dialog and calls the view model's add; any other type opens the contact picker.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.accounts

import android.view.View
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils

class AddAssAccountClickListener (private val activity: AddAssAccountActivity, private val type:Int,): View.OnClickListener {

    override fun onClick(view: View?) {

        when (type) {

            0 -> {
                val phoneNumber = activity.binding.phoneNumberInput.text.toString()
                val name = activity.binding.nameInput.text.toString()
                var isOkay = true

                // In this else-if chain a bad number is reported alone, and the name is only
                // checked once the number passes.
                if (!DateTimePhoneUtils.isAirtelNumber(phoneNumber)) {
                    activity.binding.phoneNumberLayout.error = "Please enter valid TNM number"
                    isOkay = false
                }
                else if (name.isEmpty()) {
                    activity.binding.nameLayout.error = "Please enter name"
                    isOkay = false
                }
                if (!isOkay) {
                    return
                }
                MainActivity.title = phoneNumber
                val dialog = SpotsDialog.Builder().setContext(activity).setMessage("Adding account...").build()
                dialog.show()
                // Kept on the activity so that AddAssAccountObserver can dismiss it when the
                // result arrives.
                activity.dialog = dialog
                activity.viewModel.add(phoneNumber, name)

            }

            else -> AddAssAccountActivity.pickContact(activity)
        }
    }
}
