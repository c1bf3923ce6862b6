/*
 * Handles two buttons on VerifyDeviceActivity: index 0 drops the current session and returns to
 * login, and any other index resends the verification code.
 */
package mw.co.tnm.topup.tnmsmartapp.auth

import android.content.Intent
import android.view.View
import com.google.android.gms.auth.api.phone.SmsRetriever
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils
import mw.co.tnm.topup.tnmsmartapp.BaseActivity.Companion.showLoadingDialog

class VerifyDeviceClickListener2(val activity: VerifyDeviceActivity, val id: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                // Clearing the cached static account data, login flags and stored tokens means the
                // next sign-in starts without the previous account's state.
                MainActivity.subscriber = null
                MainActivity.usages = null
                MainActivity.bundles = null
                MainActivity.usage = null
                DateTimePhoneUtils.clearFlag("NEW_LOGIN")
                DateTimePhoneUtils.clearFlag("FRESH_LOGIN")
                DateTimePhoneUtils.clearPreference("DEVICE_GRANT_KEY")
                DateTimePhoneUtils.clearPreference("ACCESS_TOKEN")
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                // Finishing removes this screen from the back stack, so Back does not return to
                // it.
                activity.finish()
            }
            else -> {
                activity.verifyingDialog = showLoadingDialog(activity, "Resending verification code")
                val text = activity.getString(R.string.pin_sent)
                activity.binding.fifth.text = "$text"
                // Cancelling before start makes the countdown run again from its full length.
                activity.countDownTimer.cancel()
                activity.countDownTimer.start()
                // Asks Play services to offer the next SMS from the given sender, which the app
                // receives only if the user consents.
                SmsRetriever.getClient(activity).startSmsUserConsent("201")
                activity.resendOtpIfSaved()
            }
        }
    }
}
