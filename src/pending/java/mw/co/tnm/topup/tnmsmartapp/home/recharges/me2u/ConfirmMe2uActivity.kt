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
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.internal.mlkit_vision_barcode.E3_2
import com.bralatro.mcc.api.k_2
import compat.ReceiverCompat
import dagger.hilt.android.AndroidEntryPoint
import databinding.DebitCardBinding
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp

@AndroidEntryPoint
class ConfirmMe2uActivity : BaseActivity() {
    private val me2uViewModel: Me2UViewModel by viewModels()
    private lateinit var binding: DebitCardBinding
    private lateinit var smsVerificationReceiver: k_2
    private lateinit var countDownTimer: CountDownTimer
    private var loadingDialog: AlertDialog? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DebitCardBinding.inflate(layoutInflater)
        val sharedPreferences = SmartApp.preferences
        var cardNumber: String? = null
        // cardNumber stays null when preferences are unavailable or the ME2U key is absent.
        if (sharedPreferences != null && sharedPreferences.contains("ME2U")) {
            cardNumber = sharedPreferences.getString("ME2U", null)
        }
        setContentView(binding.root)
        //setting up toolbar
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        //end of setting up toolbar

        binding.phone.setText(intent.extras?.getString("phone"))
        // The amount is shown with a "K" prefix, so "500" displays as "K500".
        binding.amount.setText("K" + intent.extras?.getString("amount"))

        //resending otp
        me2uViewModel.resendOtpMessageLiveData.observe(this, Observer {
            // Only the "SUCCESS" and "ERROR" titles are acted on. Any other title is ignored.
            if (it.messageTitle == "SUCCESS") {
                it.isHandled()
                //setup timer
                val userPhone = SmartApp.preferences?.getString("USER_PHONE", null).toString()
                countDownTimer = startCountdown(this, userPhone, binding.countdownTimer)
            } else if (it.messageTitle == "ERROR") {
                val errorDialogFragment = ErrorDialogFragment.newInstance(
                    it.messageTitle,
                    it.message,
                    "OK",
                    null,
                    ErrorDialogFragment.ERROR,

                    )
                errorDialogFragment.show(supportFragmentManager,ErrorDialogFragment.TAG)
            }
        })
        //end of resending otp

        //setting up timer
        smsVerificationReceiver = k_2 {
            // When the receiver fires, the code is marked expired and the countdown stops.
            binding.timeoutText.text = getString(R.string.verification_code_expired)
            countDownTimer.cancel()
        }


        val userPhonePreferences = SmartApp.preferences
        // If USER_PHONE is missing, the null value becomes the text "null" through toString().
        val userPhone = (if (userPhonePreferences != null && userPhonePreferences.contains("USER_PHONE"))
            userPhonePreferences.getString("USER_PHONE", null) else null).toString()
        // The timer must be assigned before the receiver is registered further down, because the
        // receiver callback and the verify observer both cancel this lateinit timer.
        countDownTimer = startCountdown(this@ConfirmMe2uActivity, userPhone, binding.countdownTimer)

        binding.resendOtpButton.setOnClickListener(ResendOtpClickListener(this,cardNumber))

        me2uViewModel.verifyMessageLiveData.observe(this, Observer {

            if (it.messageTitle == "SUCCESS") {
                countDownTimer.cancel()
                // This replaces the activity's own intent, so later reads of intent.extras no
                // longer see the "phone" or "amount" extras.
                intent = Intent(this@ConfirmMe2uActivity, SmartBillOtpSuccessActivity::class.java)
                intent.putExtra("type", SmartBillOtpSuccessActivity.BILL)
                startActivity(intent)
            } else if (it.messageTitle == "ERROR") {
                loadingDialog!!.dismiss()
                // Code "01" opens a separate error screen and leaves the timer running. Any other
                // error stops the timer, and pressing OK in the dialog leaves this screen.
                if (it.code == "01") {
                    it.isHandled()
                    intent = Intent(this@ConfirmMe2uActivity, BpayOtpErrorActivity::class.java)
                    intent.putExtra("message", it.message)
                    startActivity(intent)
                } else {
                    countDownTimer.cancel()
                    val bpayOtpErrorMessage = ErrorDialogFragment.newInstance(
                        it.messageTitle,
                        it.message,
                        "OK",
                        {
                            onBackPressed()
                            finish()
                        },
                        ErrorDialogFragment.BILL_ERROR,
                    )
                    bpayOtpErrorMessage.show(supportFragmentManager, ErrorDialogFragment.TAG_ERROR)
                }
            }
        })

        //error in accessing server
        me2uViewModel.getErrorMessage().observe(this, Observer {
            loadingDialog!!.dismiss()
            it.isHandled()
            val errorDialogFragment = ErrorDialogFragment.newInstance(
                "ERROR",
                it.message,
                "OK",
                null,
                ErrorDialogFragment.ERROR,
            )
            errorDialogFragment.show(supportFragmentManager, ErrorDialogFragment.TAG)
        })


        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From API 33 registration goes through ReceiverCompat. Below that, only senders holding
        // SmsRetriever.SEND_PERMISSION can deliver the broadcast.
        if (Build.VERSION.SDK_INT >= 33) {
            ReceiverCompat.registerReceiver(this, smsVerificationReceiver, intentFilter)
        } else {
            registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }
        // start listening for the verification SMS
        E3_2.a(this).e(null)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1462 is the SMS user consent request code
        if (requestCode == 1462 && resultCode == Activity.RESULT_OK && data !== null) {
            val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            val regex = "\\b(\\d+)\\b".toRegex() // Match digits as whole words
            // This takes the first run of digits that stands as a whole word. For example, "Code
            // 4821 expires in 5 min" gives "4821".
            val otpMessage = regex.find(message!!)?.groupValues?.get(1)
            binding.verificationCode.setText(otpMessage!!)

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
                // Verification is requested only when a ME2U card number is stored.
                if(cardNumber!=null){
                    me2uViewModel.verify(code,cardNumber)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)

    }

}
