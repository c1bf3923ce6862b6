/*
 * Verifies a one-time code sent by SMS, with the code filled in through the SMS User Consent flow.
 * onCreate registers an SMS-retrieved receiver, starts waiting for a consent SMS, builds the
 * countdown, and connects the view model's three LiveData streams and the resend button to
 * handlers. When a consent result arrives, onActivityResult keeps only the message's digits, shows
 * them, sends them with the transaction_id extra to the view model, and opens a verifying dialog.
 * The receiver stays registered from onCreate until onDestroy.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.simswaps

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import androidx.activity.viewModels
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.bralatro.mcc.api.SystemBroadcastReceiver
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityRemoveSimSwapOtpBinding
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp

@AndroidEntryPoint
class RemoveBrineLorOTPVerificationActivity : BaseActivity() {

    lateinit var binding: ActivityRemoveSimSwapOtpBinding
    lateinit var countDownTimer: CountDownTimer
    var verifyingDialog: AlertDialog? = null
    lateinit var smsVerificationReceiver: SystemBroadcastReceiver
    val viewModel: BrineLorViewModel by viewModels()
    @JvmField var injected = false

    init {
        // Context-available listeners are dispatched at the start of super.onCreate, so adding the
        // listener here makes it run before the rest of onCreate.
        addOnContextAvailableListener(BrineLorInjector(this, 0))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Fill in the code taken from the received SMS and verify it
        if (requestCode == 1462 && resultCode == Activity.RESULT_OK && data != null) {
            // Only digits survive, so an SMS reading "Your code is 4821" puts "4821" in both the
            // field and the verify call. With no message extra, both get an empty string.
            binding.otpInput.setText(getOtpFromSms(data))
            viewModel.verifyRemoveFromExceptionsList(
                getOtpFromSms(data),
                intent.getStringExtra("transaction_id").toString()
            )
            verifyingDialog = showLoadingDialog(this, "Verifying ...")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemoveSimSwapOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // The callback reads countDownTimer, which is assigned further down. Broadcasts to a
        // receiver registered without a handler arrive on the main thread, so the callback cannot
        // run before onCreate has finished.
        smsVerificationReceiver = SystemBroadcastReceiver {

            binding.message.text = getString(R.string.waiting_for_sms)
            countDownTimer.cancel()
        }

        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // SmsRetriever.SEND_PERMISSION limits delivery to senders that hold that permission.
            // From Android 13 the exported flag can be passed, while older releases only have the
            // four-argument overload.
            registerReceiver(smsVerificationReceiver, filter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED)
        } else {
            registerReceiver(smsVerificationReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
        }

        // Starts waiting for one consent SMS, and the argument limits which sender's messages
        // qualify.
        SmsRetriever.getClient(this).startSmsUserConsent("201")

        val preferences: SharedPreferences? = SmartApp.preferences
        countDownTimer = countDownTimer(
            (if (preferences != null && preferences.contains("USER_PHONE")) preferences.getString("USER_PHONE", null) else null).toString(),
            binding.countdownTimer
        )

        // Observing with this activity as owner means updates arrive only while it is at least
        // started, and the observers are removed when it is destroyed.
        viewModel.successfulRemoval.observe(this, RemoveOtpObserver(this))
        viewModel.errorMessage.observe(this, RemoveOtpErrorObserver(this))
        viewModel.resendOtp.observe(this, RemoveOtpSuccessObserver(this))

        binding.button.setOnClickListener(ResendOtpClickListener(this))
    }

    companion object{
        fun getOtpFromSms(data: Intent): String {
            val sms = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            return sms?.filter { char -> char.isDigit() } ?: ""
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The previous screen is finished by super, and BrineLorActivity is then opened explicitly.
        startActivity(Intent(this, BrineLorActivity::class.java))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(smsVerificationReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up uses the same path as back, so it also opens BrineLorActivity.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
