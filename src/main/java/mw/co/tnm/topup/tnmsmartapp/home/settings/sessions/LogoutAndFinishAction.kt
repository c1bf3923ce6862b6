/*
 * Ends the local login when called: it clears the cached subscriber, usage and bundle data held on
 * MainActivity, removes the two login flags and the stored grant and token preferences, then
 * finishes the sessions screen.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.sessions

import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils

internal class LogoutAndFinishAction(private val activity: SessionsActivity) : () -> Unit {
    override fun invoke() {
        MainActivity.subscriber = null
        MainActivity.usages = null
        MainActivity.bundles = null
        MainActivity.usage = null
        DateTimePhoneUtils.clearFlag("NEW_LOGIN")
        DateTimePhoneUtils.clearFlag("FRESH_LOGIN")
        DateTimePhoneUtils.clearPreference("DEVICE_GRANT_KEY")
        DateTimePhoneUtils.clearPreference("ACCESS_TOKEN")
        activity.finish()
    }
}
