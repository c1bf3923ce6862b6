/*
 * Turns a back-arrow tap into a BackArrowAction event whose callback navigates up. Navigation
 * happens only if the event handler runs that callback, and it is skipped when the controller is
 * null.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.BackArrowAction
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupEvent

internal class BackArrowClick(
  private val event: (CreateGroupEvent) -> Unit,
  private val navHostController: NavHostController?,
) : () -> Unit {
  override fun invoke() {
    event.invoke(BackArrowAction { NavigateUp(navHostController).invoke() })
  }
}
