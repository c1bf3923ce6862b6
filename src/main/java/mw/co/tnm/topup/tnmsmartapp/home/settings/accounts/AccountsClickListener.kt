/*
 * Handles clicks on the accounts screens. The type code picks both the action and what the
 * activity argument is cast to: 0 is an AddPhoneNumberActivity, 1 a ConfirmAccountActivity, 2 an
 * AccountsActivity, 3 a BottomSheetDialog, and any other value an AddPhoneNumberBinding. Types 0
 * and 1 validate form input, show a progress dialog, keep it on the activity for the observers to
 * dismiss, and pass the input to the view model. A mismatched type and argument fails with
 * ClassCastException.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.accounts

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import mw.co.tnm.topup.tnmsmartapp.databinding.AddPhoneNumberBinding
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils

class AccountsClickListener (private val type:Int,  private val activity: Any): View.OnClickListener {

    override fun onClick(view: View?) {

        when (type) {

            0 -> {
                val activity = this.activity as AddPhoneNumberActivity
                val phoneNumber = activity.binding.phoneNumber.text.toString()
                val simNumber = activity.binding.simNumber.text.toString()
                val name = activity.binding.name.text.toString()

                var isOkay = true
                // Checks run in an else-if chain, so only the first failure gets an error, and the
                // name is never checked and may be empty.
                if (!DateTimePhoneUtils.isAirtelNumber(phoneNumber)) {
                    activity.binding.phoneNumberLayout.error = "Please enter valid TNM number"
                    isOkay = false
                }

                else if (simNumber.isNullOrEmpty()) {
                    activity.binding.simNumberLayout.error = "Please enter sim card number"
                    isOkay = false
                }
                if (!isOkay) return
                MainActivity.title = phoneNumber
                val dialog = SpotsDialog.Builder().setContext(activity).setMessage("Registering number...").build()
                dialog.show()
                // Kept on the activity so that AddPhoneNumberObserver can dismiss it once the view
                // model answers.
                activity.dialog = dialog
                activity.viewModel.addPhoneNumber(phoneNumber, simNumber, name)

            }

            1 -> {
                val activity = this.activity as ConfirmAccountActivity
                val binding = activity.binding
                val code = binding.codeInput.text.toString()

                var isOkay = true
                if (code.isEmpty()) {
                    binding.codeLayout.error = "Please enter verification code"
                    isOkay = false
                }
                else if (code.length > 6) {
                    binding.codeLayout.error = "Please enter valid verification code"
                    isOkay = false
                }

                if (isOkay) {
                    val dialog = SpotsDialog.Builder().setContext(activity).setMessage("Loading...").build()
                    dialog.show()
                    activity.progressDialog = dialog

                    val preferences = SmartApp.preferences
                    // This is the transaction id that AddAssAccountObserver saved under
                    // ASS_ACCOUNTS; it is null when preferences are absent or the key is missing.
                    val transactionId = if (preferences != null && preferences.contains("ASS_ACCOUNTS")) preferences.getString("ASS_ACCOUNTS", null) else null
                    transactionId?.let { activity.viewModel.verify(code,  it)
                    }
                    // With no id, verify is skipped and the dialog is dismissed at once, with no
                    // error shown to the user.
                    if (transactionId == null) dialog.dismiss()

                }
            }

            2 -> {
                val activity = this.activity as AccountsActivity
                val activityBinding = activity.binding
                // Inflated with attachToRoot false because setContentView below attaches the view
                // to the sheet.
                val sheetView = LayoutInflater.from(activityBinding.root.context).inflate(R.layout.add_account_bottom_sheet, activityBinding.root, false)
                val dialog = BottomSheetDialog(activityBinding.root.context)
                dialog.setContentView(sheetView)
                // Each row gets its own AddAccountClickListener, with codes 0 and 1; a row missing
                // from the layout simply gets no listener.
                dialog.findViewById<RelativeLayout>(R.id.layoutAddAssociatedAccount)
                    ?.setOnClickListener(AddAccountClickListener(dialog, activity, 0))
                dialog.findViewById<RelativeLayout>(R.id.layoutAddPhoneNumber)
                    ?.setOnClickListener(AddAccountClickListener(dialog, activity, 1))
                dialog.show()
            }

            3 -> {
                val dialog = this.activity as BottomSheetDialog
                dialog.dismiss()
            }

            else -> {
                val binding = this.activity as AddPhoneNumberBinding
                // GONE also removes the name field from the layout, so the form closes up when the
                // box is unchecked.
                binding.enterName.visibility = if (binding.checkBox.isChecked) View.VISIBLE else View.GONE
            }

        }
    }
}
