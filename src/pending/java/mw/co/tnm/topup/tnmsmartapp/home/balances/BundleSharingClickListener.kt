/*
 * Handles clicks on the single bundle-sharing screen. Position 0 validates the form on the
 * activity's binding and asks the view model to add a beneficiary. While that runs it shows a
 * SpotsDialog in the same alertDialog field that BundleSharingResultObserver dismisses. Any other
 * position calls retryDisplayContacts.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.google.android.gms.internal.measurement.K1_2
import com.google.android.material.textfield.TextInputLayout
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils

class BundleSharingClickListener(activity: SingleBundleSharingActivity, private val position: Int): View.OnClickListener {

    private val activity: SingleBundleSharingActivity = activity
    override fun onClick(v: View?) {
        when(position) {
            0 -> {
                val binding = activity.binding
                val phoneNumber: String = (binding.c as EditText).text.toString()
                val amount: String = (binding.b as EditText).text.toString()

                // Checks run in order and stop at the first failure, each setting an error on a
                // TextInputLayout and returning before any request: an empty phone number first,
                // then one that fails isAirtelNumber.
                if (phoneNumber.isEmpty()) {
                    (binding.k as TextInputLayout).error = "Please enter phone number"
                    return
                } else if (!DateTimePhoneUtils.isAirtelNumber(phoneNumber)) {
                    (binding.k as TextInputLayout).error = "Please enter valid TNM phone number"
                    return
                } else if (K1_2.A(binding.f as Spinner, "Unlimited")) {   // unlimited
                    activity.alertDialog = SpotsDialog.Builder().setContext(activity).setMessage("Adding beneficiary...").build()
                    activity.alertDialog?.show()
                    activity.viewModel.addBeneficiary(
                        activity.parseAmount(),
                        phoneNumber,
                        MainActivity.bundle?.ocsCode.toString(),
                        activity.selectedNumber
                    )
                    return
                } else if (amount.isEmpty()) {
                    (binding.e as TextInputLayout).error = "Please enter amount"
                    return
                }

                // Both request paths pass parseAmount rather than the raw amount text. The ocsCode
                // argument becomes the string "null" when MainActivity.bundle or its code is null.
                activity.alertDialog = SpotsDialog.Builder().setContext(activity).setMessage("Adding beneficiary...").build()
                activity.alertDialog?.show()

                activity.viewModel.addBeneficiary(
                    activity.parseAmount(),
                    phoneNumber,
                    MainActivity.bundle?.ocsCode.toString(),
                    activity.selectedNumber
                )
            }

            else -> {
                SingleBundleSharingActivity.retryDisplayContacts(activity)
            }
        }

    }

}
