/*
 * Handles a click by navigating up. The Boolean result is discarded, and nothing happens when no
 * controller was supplied.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.navigation.NavHostController

internal class NavigateBackButtonClick(private val navHostController: NavHostController?) :
  () -> Unit {
  override fun invoke() {
    navHostController?.navigateUp()
  }
}
