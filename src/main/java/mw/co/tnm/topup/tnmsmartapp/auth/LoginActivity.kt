/*
 * Collects a phone number, checks it with DateTimePhoneUtils.isAirtelNumber, saves it to the
 * shared preferences and asks LoginViewModel to log in with the OS version and device model. The
 * viewModel answers through two observed streams: data carries the session, which is stored with a
 * NEW_LOGIN flag before VerifyDeviceActivity opens, and errorMessage carries text shown as a
 * toast. Both streams dismiss the loading dialog. onStart keeps users who have not accepted the
 * terms out of this screen.
 */
package mw.co.tnm.topup.tnmsmartapp.auth

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.PrivacyPolicyActivity
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.filledButton
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors
import mw.co.tnm.topup.tnmsmartapp.databinding.KeepNumberBinding

@AndroidEntryPoint
class LoginActivity :
    BaseActivity() {

    private val viewModel: LoginViewModel by viewModels()
    /**
     * Holds the dialog from the latest Continue tap so that whichever observer fires can dismiss
     * it.
     */
    private var progressDialog: android.app.AlertDialog? = null
    private lateinit var binding: KeepNumberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = KeepNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // binding.submit hosts Compose content inside the XML layout, so the button is drawn by
        // filledButton.
        binding.submit.setContent {
            filledButton(
                modifier = Modifier.Companion
                    .fillMaxWidth(),
                text = "Continue",
                AppColors.buttonColor,
                onClick = {
                    val text = binding.phone.text.toString()
                    val isAirtelValid: Boolean = DateTimePhoneUtils.isAirtelNumber(text)
                    if (!isAirtelValid) {
                        // On a failed check only this error is shown. Nothing is stored or sent.
                        binding.butPhonelayout.error = "Please enter valid TNM number"
                    } else {
                        // Writes an empty string over any stored account name.
                        val namePrefs = SmartApp.preferences?.edit()
                        namePrefs?.putString("ACCOUNT_NAME_KEY", "")
                        namePrefs?.apply()

                        // The same number goes under PHONE_NUMBER_KEY, which
                        // IdVerificationActivity reads for its message, and under USER_PHONE.
                        val editor = SmartApp.preferences?.edit()
                        editor?.putString("PHONE_NUMBER_KEY", text)
                        editor?.apply()

                        val editor1 = SmartApp.preferences?.edit()
                        editor1?.putString("USER_PHONE", text)
                        editor1?.apply()

                        // Gives strings such as "Android 13" and "Google Pixel 7".
                        val osVersion = "Android ${Build.VERSION.RELEASE}"
                        val deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}"
                        // The result comes back through data or errorMessage, and
                        // both dismiss this dialog.
                        progressDialog =
                            showLoadingDialog(this, "Logging in...")
                        // The untrimmed text is sent, exactly as it was validated and stored.
                        viewModel.attemptLogin(text, osVersion, deviceModel)
                    }
                }
            )
        }

        // A successful login posts its session here
        viewModel.data.value.observe(
            this
        ) {
            progressDialog?.apply {
                dismiss()
            }
            Toast.makeText(this, "Success", Toast.LENGTH_LONG).show()
            // The session is the login token the server reads back as x-session-token, and
            // NEW_LOGIN is the flag VerifyDeviceActivity lets in (what androidx.room.i_2's role 22,
            // this observer's other form, stores)
            SmartApp.preferences?.edit()?.putString("DEVICE_GRANT_KEY", it)?.putBoolean("NEW_LOGIN", true)?.apply()
            val i = Intent(this, VerifyDeviceActivity::class.java)
            startActivity(i)
        }

        viewModel.errorMessage.value.observe(
            this
        ) {
            progressDialog?.apply {
                dismiss()
            }
            // Shows the server's own message, not fixed text.
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }

    }

    override fun onStart() {
        super.onStart()

        // Null preferences or a missing key count as not accepted.
        val termsAccepted = SmartApp.preferences?.let {
            it.contains("TS_AND_CS") && it.getBoolean("TS_AND_CS", false)
        }
        if (termsAccepted == null || !termsAccepted) {
            val i = Intent(this, PrivacyPolicyActivity::class.java)
            startActivity(i)
            // Finishing means Back from the policy screen does not return here.
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super has handled Back, and sends the whole app to the background.
        moveTaskToBack(true)
    }

}
