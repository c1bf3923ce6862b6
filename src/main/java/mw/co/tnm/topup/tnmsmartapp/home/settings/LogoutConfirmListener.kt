/*
 * Handles the "Yes" button of the logout dialog. It clears the account data cached in MainActivity
 * statics and the stored login flags and tokens, opens the login screen, then dismisses the
 * dialog.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings

import android.content.DialogInterface
import android.content.Intent
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.auth.LoginActivity
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils

class LogoutConfirmListener(private val fragment: SettingsFragment) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, flag: Int) {

        // The session state is cleared before the login screen starts, so that screen starts with
        // these values already null or removed.
        MainActivity.subscriber = null
        MainActivity.usages = null
        MainActivity.bundles = null
        MainActivity.usage = null
        DateTimePhoneUtils.clearFlag("NEW_LOGIN")
        DateTimePhoneUtils.clearFlag("FRESH_LOGIN")
        DateTimePhoneUtils.clearPreference("DEVICE_GRANT_KEY")
        DateTimePhoneUtils.clearPreference("ACCESS_TOKEN")

        fragment.startActivity(Intent(fragment.activity, LoginActivity::class.java))
        // The signed-in screens below the login screen close, so back cannot return to them.
        fragment.activity?.finishAffinity()
        di.cancel()

    }

}
