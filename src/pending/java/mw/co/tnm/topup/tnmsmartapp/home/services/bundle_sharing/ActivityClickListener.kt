/*
 * Handles clicks on three bundle sharing screens. The mode decides which activity target is cast
 * to, so the mode must match the activity passed in or the cast throws. Mode 0 checks the typed
 * code, shows a progress dialog and sends the code and a stored phone number to the view model.
 * The other modes only navigate.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing

import android.content.Intent
import android.view.View
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.SmartApp

// mode 0 submits the verification code, 1 opens the contact picker, any other value opens the add screen
class ActivityClickListener(val target: BaseActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val confirmActivity = target as ConfirmBeneficiaryActivity
                val verificationCode = confirmActivity.binding.codeInput.text.toString()
                // The empty check runs before the length check, and each one sets the field error
                // and returns before any dialog appears. For example, "12345" passes the first
                // check and fails the second.
                if (verificationCode.isEmpty()) {
                    confirmActivity.binding.codeLayout.error = "Please enter the verification code"
                    return
                }
                if (verificationCode.length < 6) {
                    confirmActivity.binding.codeLayout.error = "Please enter minimum 6"
                    return
                }
                confirmActivity.dialog = SpotsDialog.Builder()
                        .setContext(confirmActivity)
                        .setMessage("Submitting...")
                        .build()
                confirmActivity.dialog!!.show()

                // The phone comes from the BUNDLE_SHARING preference. If preferences are null or
                // the key is absent, phone stays null, and the dialog just shown is dismissed
                // without calling validate.
                val sharedPreferences = SmartApp.preferences
                var phone: String? = null
                if (sharedPreferences != null && sharedPreferences.contains("BUNDLE_SHARING"))
                    phone = sharedPreferences.getString("BUNDLE_SHARING", null)
                if (phone != null) {
                    (confirmActivity.viewModel.value as BundleSharingVM).validate(verificationCode, phone)
                } else {
                    confirmActivity.dialog!!.dismiss()
                }
            }
            1 -> AddBeneficiaryActivity.openContactPicker(target as AddBeneficiaryActivity)
            else -> {
                // Every mode other than 0 and 1 comes here and requires a BundleSharingActivity.
                val sharingActivity = target as BundleSharingActivity
                sharingActivity.startActivity(Intent(sharingActivity, AddBeneficiaryActivity::class.java))
            }
        }
    }
}
