/*
 * Confirms logging out of a session with a six-digit code, which the user either types or approves
 * from an SMS through the SMS User Consent flow. Both paths send the code and the transaction id
 * from the launching intent to SessionsViewModel. The activity then reacts to three LiveData
 * streams. On success it shows a message and opens MainActivity after five seconds. On error it
 * restarts the countdown and shows a dialog. On resend it refreshes the text and starts consent
 * again.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.sessions

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.bralatro.mcc.api.SmsVerificationReceiver
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityConfirmSessionLogoutBinding

@AndroidEntryPoint
class ConfirmSessionLogoutActivity : BaseActivity() {

    private lateinit var binding: ActivityConfirmSessionLogoutBinding

    private lateinit var smsVerificationRetriever: SmsVerificationReceiver

    internal var progressDialog: AlertDialog? = null

    @JvmField var injected = false

    init {
        // Registered in the constructor so the listener is in place before onCreate runs.
        addOnContextAvailableListener(SessionsInjector(this, 0))
    }

    /**
     * Set from the "t_id" extra in onCreate. Every verify call dereferences it with !!, so a
     * missing extra throws when a code is submitted.
     */
    internal var transactionId: String? = null
    internal var phoneNumber: String? = null

    internal val sessionsViewModel: SessionsViewModel by viewModels()

    private companion object Messages {
        const val LOGOUT_COMPLETED = 2131886131
        const val LOGOUT_UNSUCCESSFUL = 2131886132

        const val CODE_SENT = 2131887276
        const val REQUIRES_PASSWORD = 2131887277

        const val VERIFYING = 2131887526
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the consent result for request 1462 with RESULT_OK and non-null data is handled;
        // any other result goes only to super.
        if (requestCode == 1462 && resultCode == Activity.RESULT_OK && data != null) {
            binding.codeInput.setText(data.extractSmsCode())
            progressDialog = showLoadingDialog(this, getString(VERIFYING))
            // The code is extracted again from the same intent, so it matches the text just placed
            // in the input.
            sessionsViewModel.verifyLogoutFromSession(data.extractSmsCode(), transactionId!!)
        }
    }

    // Keeps only the digits of the received SMS text.
    private fun Intent.extractSmsCode(): String {
        // If there is no message extra, the result is an empty string. Otherwise every non-digit
        // is dropped, so "Code: 123-456" becomes "123456".
        val smsMessage = getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        return smsMessage?.filter { it.isDigit() } ?: ""
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmSessionLogoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        transactionId = intent.getStringExtra("t_id")
        phoneNumber = intent.getStringExtra("p_number")

        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.confirmButton.setOnClickListener {

            // Taken together, the three checks reject any length other than exactly 6. A
            // five-digit entry shows the error and sends nothing.
            if (binding.codeInput.text.isEmpty() || binding.codeInput.text.length < 6 || binding.codeInput.text.length > 6) {
                binding.codeInput.error = "Please cross check your input"
            } else {
                progressDialog = showLoadingDialog(this, getString(VERIFYING))
                sessionsViewModel.verifyLogoutFromSession(
                    binding.codeInput.text.toString(),
                    transactionId!!
                )
            }
        }

        phoneNumber = intent.getStringExtra("p_number")
        binding.messageText.text = getString(CODE_SENT, phoneNumber)

        // The lambda given to the receiver only replaces the message text with the
        // LOGOUT_UNSUCCESSFUL string.
        smsVerificationRetriever = SmsVerificationReceiver {
            binding.messageText.text = getString(LOGOUT_UNSUCCESSFUL)
        }

        // Consent is started before the receiver is registered below, within the same onCreate
        // call.
        SmsRetriever.getClient(this).startSmsUserConsent("201")

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From API 33 on, registration goes through ContextCompat with an explicit exported flag.
        // Older versions use the plain overload. Both require the sender to hold
        // SmsRetriever.SEND_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val flags: Int =
                ContextCompat.RECEIVER_EXPORTED
            ContextCompat.registerReceiver(
                this,
                smsVerificationRetriever,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                flags
            )
        } else {
            registerReceiver(
                smsVerificationRetriever,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }


        // If preferences are null or lack "USER_PHONE", toString() on null yields the literal text
        // "null", which is passed on as the phone.
        val phone = SmartApp.preferences?.takeIf { it.contains("USER_PHONE") }
            ?.getString("USER_PHONE", null).toString()


        countDownTimer(
            phone,
            binding.countdownTimer,
            REQUIRES_PASSWORD
        ) {
        }

        sessionsViewModel._verify.observe(this) {
            progressDialog?.dismiss()
            binding.messageText.text = getString(LOGOUT_COMPLETED)
            // myLooper() is non-null here because the observer runs on the main thread. The 5000
            // ms delay leaves the completion message visible before MainActivity starts and this
            // screen finishes.
            android.os.Handler(Looper.myLooper()!!).postDelayed(
                {
                    startActivity(Intent(this@ConfirmSessionLogoutActivity, MainActivity::class.java))
                    finish()
                },
                5000
            )
        }

        sessionsViewModel.getErrorLiveData().observe(this) {
            progressDialog?.dismiss()
            // The countdown restarts after every failure.
            countDownTimer(phone, binding.countdownTimer, REQUIRES_PASSWORD) {
            }
            showMessage("Verification failed", it.toString())
        }

        sessionsViewModel._resend.observe(this) {
            progressDialog?.dismiss()
            binding.messageText.text = getString(CODE_SENT, phoneNumber)
            // Consent is restarted so the next code SMS can be offered to the user again.
            SmsRetriever.getClient(this).startSmsUserConsent("201")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow is routed to onBackPressed, so it behaves like the back
            // button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
