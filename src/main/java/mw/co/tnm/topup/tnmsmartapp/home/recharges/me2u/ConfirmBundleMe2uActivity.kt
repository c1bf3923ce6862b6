package mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u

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
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.bralatro.mcc.api.SmsVerificationReceiver
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityBundleConfirmationBinding

@AndroidEntryPoint
class ConfirmBundleMe2uActivity : BaseActivity() {

    val viewModel: Me2UViewModel by viewModels()
    lateinit var binding: ActivityBundleConfirmationBinding
    private lateinit var smsVerificationReceiver: SmsVerificationReceiver
    var loadingDialog: AlertDialog? = null
    lateinit var countDownTimer: CountDownTimer
    @JvmField var injected = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only a granted consent that returns a message is handled. A denied prompt leaves the
            // screen waiting.
            SMS_CONSENT_REQUEST -> if (resultCode == Activity.RESULT_OK && data != null) {
                // Extract one-time code from the message and complete verification
                // by sending the code back to your server.
                binding.sixth.setText(
                    extractOtp(data)
                )
                // The code is read again from the same intent, so the field and the verification
                // request carry the same digits.
                loadingDialog = showLoadingDialog(this, "Verifying ...")
                viewModel.verifyBundleMe2u(extractOtp(data), intent.getStringExtra("transaction_id").toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBundleConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }

        //register a receiver
        smsVerificationReceiver= SmsVerificationReceiver {
            val noCode = getString(R.string.no_verification_code)
            binding.seventh.text = noCode
            countDownTimer.cancel()
        }
        val phone = SmartApp.preferences?.getString("USER_PHONE",null)
        // The timer is assigned before the receiver is registered, so the callback never reads an
        // uninitialised countDownTimer.
        countDownTimer = countDownTimer(phone.toString(), binding.countdownTimer)

        val smsVerificationReceiverIntentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From API 33 a runtime receiver must declare whether it is exported; it is, so the platform
        // services app reaches it. On both paths only
        // holders of SmsRetriever.SEND_PERMISSION can deliver to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //API 33
            registerReceiver(
                smsVerificationReceiver,
                smsVerificationReceiverIntentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else { //Below API 33
            registerReceiver(
                smsVerificationReceiver,
                smsVerificationReceiverIntentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }

        //start listening for sms
        val client = SmsRetriever.getClient(this)
        // Consent prompts are raised only for messages from this sender.
        client.startSmsUserConsent("201")

        viewModel.verifyMe2u.observe(this, ConfirmBundleMe2uObserver(this, 0))

        //get data from intent

        binding.fifth.text=intent.getStringExtra("phone")

        binding.fourth.text="50MBs"

        viewModel.resendOtp.observe(this, ConfirmBundleMe2uObserver(this, 1))
        viewModel.errorMessage.observe(this, ConfirmBundleMe2uObserver(this, 2))

        binding.primary.setOnClickListener(Me2UBundleClickListener(this))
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

    private companion object {
        private const val SMS_CONSENT_REQUEST = 1462
        /**
         * The first whole-word run of digits is the code: "Your code is 4821, valid 5 min" gives
         * 4821. A missing message throws; one with no such run gives an empty code.
         */
        fun extractOtp(intent: Intent) = Regex("\\b(\\d+)\\b")
            .find(intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)!!)?.groupValues?.get(1).orEmpty()
    }

}
