package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit

import androidx.navigation.z_2

/**
 * Wraps a single call on the held controller as a no-argument callback.
 */
internal class NavigateUpAction(
    private val navHostController: z_2
) : Function0<Unit> {
    override fun invoke() {
        navHostController.m();
    }
}
