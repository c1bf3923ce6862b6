package mw.co.tnm.topup.tnmsmartapp.home.settings.sessions

import android.content.Intent
import mw.co.tnm.topup.tnmsmartapp.MainActivity

/**
 * Runs when the user closes the "logged out" message: back to the main screen, and the
 * confirmation screen leaves the back stack.
 */
internal class LogoutSuccessCallback(private val activity: ConfirmSessionLogoutActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
