package mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u

import android.content.Intent

/**
 * Runs when the "Airtime sent" message is acknowledged: back to a fresh Me2U form, closing the
 * confirmation screen.
 */
class AirtimeSentClickListener(private val activity: ConfirmMe2uActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, Me2UActivity::class.java)
        activity.startActivity(intent)
        // Finishing keeps Back from returning to the confirmation screen.
        activity.finish()
    }
}
