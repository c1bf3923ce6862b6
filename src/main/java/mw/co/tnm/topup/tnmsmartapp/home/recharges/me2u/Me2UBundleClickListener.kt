/*
 * Handles clicks on the bundle-sharing and bundle confirmation screens. On the sharing screen a
 * valid number leads to viewModel.bundleMe2u with the selected bundle's code. Before that call, a
 * loading dialog is stored in progressDialog for BundleMe2UObserver to dismiss. On the
 * confirmation screen the click requests a new OTP, restarts the countdown and starts an SMS
 * user-consent request.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u

import android.view.View
import com.google.android.gms.auth.api.phone.SmsRetriever
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils

class Me2UBundleClickListener(activity: BaseActivity, private val code: Int = BundleMe2UActivity.mDefaultCode) : View.OnClickListener {

    val activity = activity

    /**
     * One listener serves two screens, and the activity's runtime type picks the branch. Any other
     * BaseActivity does nothing. On the bundle screen code 1 opens the contacts picker and any other
     * code submits.
     */
    override fun onClick(v: View?) {
        this.activity?.apply {
            when(this) {
                is BundleMe2UActivity -> if (code == 1) displayContactsFromDevice() else {
                    val phone = binding.phoneEditText.text.toString()

                    when {
                        // The checks run in order and only the first failure sets an error, so the
                        // format check never sees an empty number.
                        phone.isEmpty() -> {
                            binding.phoneInputLayout.error = getString(R.string.error_empty_phone)
                        }

                        !DateTimePhoneUtils.isAirtelNumber(phone) -> {
                            binding.phoneInputLayout.error = getString(R.string.error_non_tnm_number)
                        }

                        else -> {
                            // bundleOcsCodes is indexed by spinner position, so its order must
                            // match the order of the spinner's entries.
                            val ocsCode = bundleOcsCodes[binding.bundleSpinner.selectedItemPosition]

                            progressDialog = BaseActivity.showLoadingDialog(
                                this@apply,
                                getString(R.string.sharing_bundle)
                            )

                            viewModel.bundleMe2u(phone, ocsCode)
                        }
                    }
                }

                is ConfirmBundleMe2uActivity -> {
                    loadingDialog = BaseActivity.showLoadingDialog(
                        this@apply, "Requesting OTP ..."
                    )

                    // The screen must be started with a transaction_id extra, as
                    // BundleMe2UObserver does, or this line throws.
                    viewModel.resendOtp(intent.getStringExtra("transaction_id")!!)

                    //update ui
                    binding.otpStatusText.text = getString(R.string.resending_verififcation_code)
                    // Cancelling and then starting runs the countdown again from its full length.
                    countDownTimer.cancel()
                    countDownTimer.start()

                    SmsRetriever.getClient(this@apply).startSmsUserConsent("201")
                }
            }
        }
    }

}
