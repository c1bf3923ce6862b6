package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

import android.content.Context
import android.content.Intent

/**
 * Action to open the redeem points activity
 */
internal class OpenRedeemPointsAction(private val context: Context) : Function0<Unit> {
    /**
     * Needs an Activity context, because this intent sets no FLAG_ACTIVITY_NEW_TASK.
     */
    override fun invoke() {
        context.startActivity(Intent(context, RedeemPoints::class.java))
    }
}
