/*
 * Runs the OTP confirmation step of bundle sharing. It listens for the verification SMS, fills in
 * the code and asks BundleSharingVM to validate it against the transaction id that the previous
 * screen saved under "BUNDLE_SHARING". The code arrives either from the SMS consent result or from
 * the user pressing verify, and both paths show a loading dialog before calling validate. LiveData
 * observers hide that dialog and then either show an error or, on success, lead back to
 * BundleSharingActivity.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.bralatro.mcc.api.SmsVerificationReceiver
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.ConfirmBeneficiaryBinding
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp

@AndroidEntryPoint
class ConfirmBeneficiaryActivity : BaseActivity() {

    lateinit var binding: ConfirmBeneficiaryBinding
    lateinit var smsVerificationReceiver: SmsVerificationReceiver
    lateinit var countDownTimer: CountDownTimer
    var dialog: AlertDialog? = null
    private val viewModel: BundleSharingVM by viewModels()


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // SMS user consent result carrying the received message
            1462 -> {
                // Only a consent result of RESULT_OK with a non-null intent fills the field. A
                // declined consent leaves the screen unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    data?.apply {
                        val otpCode: String = parseOtp(this)
                        binding.otpInput.setText(otpCode)
                        // Without a saved transaction id, no dialog is shown and nothing is
                        // validated.
                        SmartApp.preferences?.getString("BUNDLE_SHARING", null)?.let {
                            dialog = showLoadingDialog(this@ConfirmBeneficiaryActivity, "Verifying ...")
                            viewModel.validate(parseOtp(this@apply), it)
                        }

                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConfirmBeneficiaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // When the receiver invokes this callback, the status text changes and the countdown
        // stops. countDownTimer is assigned below but before the receiver is registered, so it is
        // set by then.
        smsVerificationReceiver = SmsVerificationReceiver {
            binding.otpStatus.text = getString(R.string.em_otp_verified)
            countDownTimer.cancel()
        }

        // If USER_PHONE is missing, toString on the null gives the text "null", which is what
        // countDownTimer receives.
        val userPhone: String = SmartApp.preferences?.getString("USER_PHONE", null).toString()
        countDownTimer = countDownTimer(userPhone, binding.countdownTimer)
        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // The overload taking an export flag exists from API 33. RECEIVER_EXPORTED lets the
        // broadcast from Play services, another app, reach this receiver, and the permission
        // argument limits senders to holders of SEND.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null
            )
        }
        // A null sender means an SMS from any number may trigger the consent prompt.
        SmsRetriever.getClient(this).startSmsUserConsent(null)

        binding.verifyButton.setOnClickListener {
            SmartApp.preferences?.getString("BUNDLE_SHARING", null)?.let {
                dialog = showLoadingDialog(this@ConfirmBeneficiaryActivity, "Verifying ...")
                viewModel.validate(binding.otpInput.text.toString(), it)
            }
        }

        val phone = intent.extras?.getString("phone")
        binding.phoneNumber.text = phone

        viewModel.errorMessage.observe(this) {
            dialog?.hide()
            showMessage(it)

        }
        viewModel.verifyBeneficiaries.observe(this) { data: BfsApps ->
            dialog?.hide()
            // A null isSuccess counts as failure, and failure only hides the dialog.
            val isSuccess: Boolean = data.isSuccess == true
            if (isSuccess) {
                MaterialDialog(this@ConfirmBeneficiaryActivity)
                    .title(R.string.request_submitted).show {
                        message(text = getString(R.string.shared_request_successfully))
                        title(text = "Success!")
                        positiveButton(text = "Continue") {
                            it.cancel()
                            val openNextActivity = Intent(
                                this@ConfirmBeneficiaryActivity,
                                BundleSharingActivity::class.java
                            )
                            // CLEAR_TOP removes this screen and any others above an existing
                            // BundleSharingActivity from the back stack.
                            openNextActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(openNextActivity)
                        }
                    }
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Keeps only the digits of the SMS message carried by the intent.
         */
        fun parseOtp(intent: Intent): String {
            // For example, an extra of "Code: 48 21" yields "4821", and a missing extra yields an
            // empty string.
            val message: String? =
                intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
            return message?.filter { it.isDigit() } ?: ""
        }
    }

}
