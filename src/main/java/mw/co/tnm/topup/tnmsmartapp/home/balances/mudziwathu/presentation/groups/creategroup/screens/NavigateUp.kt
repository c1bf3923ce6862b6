/*
 * Navigates up and returns the controller's Boolean result, or null when no controller is present,
 * so callers can tell those cases apart.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.navigation.NavHostController

internal class NavigateUp(private val navHostController: NavHostController?) :

  () -> Boolean? {
  override fun invoke(): Boolean? {
    return navHostController?.navigateUp()
  }
}
