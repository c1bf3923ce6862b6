/*
 * Confirmation screen for a Me2U transfer: it shows the phone and amount passed in the launching
 * intent, runs a countdown and fills the one-time code from an SMS through the SMS user consent
 * flow. onCreate wires each view model LiveData (verify result, OTP resend, server error) to its
 * own ConfirmMe2uObserver, told apart by the second argument, then registers the SMS receiver and
 * starts consent. onActivityResult takes the consented message, pulls out the code and calls
 * me2uViewModel.verify with the card number stored under "ME2U" in SmartApp.preferences.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import androidx.activity.viewModels
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.bralatro.mcc.api.SmsVerificationReceiver
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.databinding.DebitCardBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@AndroidEntryPoint
class ConfirmMe2uActivity : BaseActivity() {
    val me2uViewModel: Me2UViewModel by viewModels()
    private lateinit var binding: DebitCardBinding
    private lateinit var smsVerificationReceiver: SmsVerificationReceiver
    lateinit var countDownTimer: CountDownTimer
    var loadingDialog: AlertDialog? = null
    @JvmField var injected = false

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DebitCardBinding.inflate(layoutInflater)
        val sharedPreferences = SmartApp.preferences
        var cardNumber: String? = null
        // cardNumber stays null when the preferences or the "ME2U" key are missing, and the resend
        // listener is then built with null.
        if (sharedPreferences != null && sharedPreferences.contains("ME2U")) {
            cardNumber = sharedPreferences.getString("ME2U", null)
        }
        setContentView(binding.root)
        binding.showOnly(binding.toolbar.root, binding.phone, binding.amount, binding.verificationCodeLayout, binding.countdownTimer, binding.timeoutText, binding.resendOtpButton)
        //setting up toolbar
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        //end of setting up toolbar

        binding.phone.setText(intent.extras?.getString("phone"))
        binding.amount.setText("K" + intent.extras?.getString("amount"))

        //resending otp
        me2uViewModel.resendOtp.observe(this, ConfirmMe2uObserver(this, 1))
        //end of resending otp

        //setting up timer
        smsVerificationReceiver = SmsVerificationReceiver {
            binding.timeoutText.text = getString(R.string.verification_code_expired)
            countDownTimer.cancel()
        }


        val userPhonePreferences = SmartApp.preferences
        // If the preferences or the "USER_PHONE" key are missing, toString() turns the null into
        // the text "null", and that string is what countDownTimer receives.
        val userPhone = (if (userPhonePreferences != null && userPhonePreferences.contains("USER_PHONE"))
            userPhonePreferences.getString("USER_PHONE", null) else null).toString()
        // The timer must be assigned before the receiver is registered further down, because the
        // receiver callback cancels this lateinit timer.
        countDownTimer = countDownTimer(userPhone, binding.countdownTimer)

        binding.resendOtpButton.setOnClickListener(ResendOtpClickListener(this,cardNumber))

        me2uViewModel.verifyMe2u.observe(this, ConfirmMe2uObserver(this, 0))

        //error in accessing server
        me2uViewModel.errorMessage.observe(this, ConfirmMe2uObserver(this, 2))


        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From API 33 registration goes through ContextCompat. On both paths only senders holding
        // SmsRetriever.SEND_PERMISSION can deliver the broadcast.
        if (Build.VERSION.SDK_INT >= 33) {
            // RECEIVER_EXPORTED is needed here because the broadcast comes from Play services,
            // outside this app's process.
            ContextCompat.registerReceiver(this, smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
        } else {
            registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }
        // start listening for the verification SMS
        SmsRetriever.getClient(this).startSmsUserConsent(null)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1462 is the SMS user consent request code
        if (requestCode == 1462 && resultCode == Activity.RESULT_OK && data !== null) {
            val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // Only the first match is used: "Code 4821 expires in 5 minutes" yields "4821", while
            // the digits in "A1234" do not match because no word boundary sits between the letter
            // and the digits.
            val regex = "\\b(\\d+)\\b".toRegex() // Match digits as whole words
            val otpMessage = regex.find(message!!)?.groupValues?.get(1)
            // With no digit group the result is null, so orEmpty() writes an empty field and the
            // empty-code branch below sets the error.
            binding.verificationCode.setText(otpMessage.orEmpty())

            // The code is read back from the field rather than from otpMessage, so the check and
            // the request use exactly what is displayed.
            val code = binding.verificationCode.text.toString()
            if (code.isEmpty()) {
                binding.verificationCodeLayout.error = "Please enter verification code"
            } else {
                loadingDialog = SpotsDialog.Builder().setContext(this).setMessage("Loading...").build()
                loadingDialog!!.show()
                val sharedPreferences = SmartApp.preferences
                var cardNumber: String? = null
                if (sharedPreferences != null && sharedPreferences.contains("ME2U")) {
                    cardNumber = sharedPreferences.getString("ME2U", null)
                }
                // Verification is sent only when a card number is stored, and the loading dialog
                // has already been shown either way.
                if(cardNumber!=null){
                    me2uViewModel.verify(code,cardNumber)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow behaves the same as the system back action.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)

    }

}
