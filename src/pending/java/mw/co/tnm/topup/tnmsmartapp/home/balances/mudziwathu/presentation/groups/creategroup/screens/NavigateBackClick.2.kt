package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.navigation.NavHostController

internal class NavigateBackClick(private val navHostController: NavHostController?) :
  () -> Unit {
  override fun invoke() {
    // Does nothing when the controller is null, and the navigateUp result is dropped.
    navHostController?.navigateUp()
  }
}
