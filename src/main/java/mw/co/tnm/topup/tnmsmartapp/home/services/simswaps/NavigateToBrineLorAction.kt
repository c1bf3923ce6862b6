package mw.co.tnm.topup.tnmsmartapp.home.services.simswaps

import android.content.Intent

class NavigateToBrineLorAction(private val activity: RemoveBrineLorOTPVerificationActivity) : () -> Unit {

    override fun invoke() {
        // Finishing afterwards keeps this screen off the back stack behind BrineLorActivity.
        activity.startActivity(Intent(activity, BrineLorActivity::class.java))
        activity.finish()
    }
}
