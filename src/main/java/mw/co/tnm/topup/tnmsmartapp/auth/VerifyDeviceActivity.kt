/*
 * Runs the device verification screen: it waits for the SMS code, submits it through
 * VerifyDeviceViewModel and opens IdVerificationActivity once postOtp reports success. onCreate
 * wires the layout, the SMS receiver, the buttons and the observers. onStart sends the user back
 * to LoginActivity unless the NEW_LOGIN preference is true; otherwise it registers the receiver
 * and asks for a resend to the saved phone. A consented SMS returns through onActivityResult, and
 * its digits are shown and verified. onActivityResult opens verifyingDialog, and the errorMessage,
 * errorMessageResend, resendOtp and postOtp observers dismiss it.
 */
package mw.co.tnm.topup.tnmsmartapp.auth

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.viewModels
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.bralatro.mcc.api.SmsVerificationReceiver
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityVerifyDeviceBinding

@AndroidEntryPoint
class VerifyDeviceActivity : BaseActivity() {

    lateinit var binding: ActivityVerifyDeviceBinding
    private val viewModel: VerifyDeviceViewModel by viewModels()
    lateinit var countDownTimer: CountDownTimer
    private lateinit var smsVerificationReceiver: SmsVerificationReceiver
    var verifyingDialog: AlertDialog? = null
    private var otpRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)

        // The failure callback reads countDownTimer, which is only assigned further down in
        // onCreate.
        smsVerificationReceiver = SmsVerificationReceiver {
            binding.cardText.text = getString(R.string.verification_failed_message)
            countDownTimer.cancel()
        }
        binding.backButton.setOnClickListener(VerifyDeviceClickListener())
        SmsRetriever.getClient(this).startSmsUserConsent("201")

        registerSmsReceiver()

        binding.verifyButton.setOnClickListener(VerifyDeviceClickListener2(this, 0))
        binding.resendButton.setOnClickListener(VerifyDeviceClickListener2(this, 1))

        viewModel.post.observe(this) {}
        // A refused code, a 401 or a failed resend: the dialog goes and the message shows
        viewModel.errorMessage.observe(this) {
            verifyingDialog?.dismiss()
            showMessage(it.toString())
        }
        viewModel.errorMessageResend.observe(this) {
            verifyingDialog?.dismiss()
            showMessage(it.toString())
        }
        // A successful resend only closes the dialog and leaves the screen as it is.
        viewModel.resendOtp.observe(this) { verifyingDialog?.dismiss() }
        // The device is verified: the ID check comes next
        viewModel.postOtp.observe(this) {
            verifyingDialog?.dismiss()
            startActivity(Intent(this, IdVerificationActivity::class.java))
        }

        // When no USER_PHONE is saved, toString() on null passes the text "null" to the timer.
        val userPhoneNumber = SmartApp.preferences?.getString("USER_PHONE", null)
        countDownTimer = countDownTimer(
            userPhoneNumber.toString(), binding.countdownTimer, R.string.verification_code_text
        ) {
            // The trailing block given to countDownTimer submits the fixed code "123456".
            viewModel.verify("123456")
        }
        SmartApp.preferences?.let {
            // Because contains is checked first, the default of true is never used: a missing key
            // or a stored false skips this verify.
            if (it.contains("SKIP_OTP") && it.getBoolean("SKIP_OTP", true)) {
                viewModel.verify("123456")
            }

        }

    }

    override fun onStart() {
        super.onStart()
        val preferences = SmartApp.preferences
        // A null preference store, a missing key or a false value all lead back to login, and the
        // return skips registering the receiver and requesting a code.
        if (preferences == null || !preferences.contains("NEW_LOGIN") || !preferences.getBoolean(
                "NEW_LOGIN",
                false
            )
        ) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        registerSmsReceiver()
        // The flag limits the resend to this instance's first onStart, so coming back from the
        // background does not send another code.
        if (!otpRequested) {
            otpRequested = true
            resendOtpIfSaved()
        }
    }

    private fun registerSmsReceiver() {
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From API 33 a runtime receiver must declare whether it is exported; it is, so the platform
        // services app reaches it, and requiring SmsRetriever.SEND_PERMISSION
        // keeps other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(
                smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED
            )
        else {
            registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    fun resendOtpIfSaved() {
        val phone = SmartApp.preferences?.getString("USER_PHONE", null)
        // With no saved phone, no resend is requested and nothing on screen changes.
        if (phone != null) viewModel.resendOtp(phone)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1462 is handled, and a cancelled result or null data leaves the screen
        // unchanged.
        if (requestCode == 1462) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Keep only the digits of the received message as the code
                val otp = extractOtpFromSms(data)
                binding.otpInput.setText(otp)
                // The dialog is kept in verifyingDialog so that the observers can close it when
                // the result arrives.
                verifyingDialog = showLoadingDialog(this, getString(R.string.verifying))
                // Extracting again yields the same digits that were put in the field.
                viewModel.verify(extractOtpFromSms(data))
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, the whole task is moved to the background.
        moveTaskToBack(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in registerSmsReceiver and closes any open dialog so it
        // does not outlive the window.
        unregisterReceiver(smsVerificationReceiver)
        verifyingDialog?.dismiss()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * A missing message extra becomes "", so the result is empty. Every digit is kept in
         * order, so "Code 12 34" gives "1234".
         */
        private fun extractOtpFromSms(intent: Intent): String {
            return intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
                .filter { it.isDigit() }
        }
    }
}
