/*
 * Opens BundleMe2UActivity from the confirmation screen, then finishes that screen so Back does
 * not return to it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u

import android.content.Intent

class NavigateToBundleMe2uAction(private val activity: ConfirmBundleMe2uActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, BundleMe2UActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }
}
