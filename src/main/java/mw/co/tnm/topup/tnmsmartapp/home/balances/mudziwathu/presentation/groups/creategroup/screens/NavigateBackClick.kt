package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.navigation.NavHostController

/**
 * Click handler that pops the back stack of [navHostController], if there is one.
 *
 * @param navHostController the controller that manages navigation.
 *
 */
internal class NavigateBackClick(
    private val navHostController: NavHostController?
) :
    () -> Unit {
    /**
     * Does nothing when no controller was supplied.
     */
    override
    operator fun invoke() {
        // The result of popBackStack is ignored, so an empty back stack is a silent no-op.
        navHostController?.popBackStack()
    }
}
