/*
 * Calls createGroup again with the captured controller, state, handler and flags, ignoring the p1
 * it receives, so it can be stored and invoked later to redraw that screen. Bit 1 is always set on
 * changedFlags, and defaultFlags is passed through unchanged.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function2
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupAction
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupState

internal class RecomposeCreateGroup(
  private val navHostController: NavHostController?,
  private val state: RegisterGroupState,
  private val event: (CreateGroupAction) -> Unit,
  private val changedFlags: Int,
  private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, p1: Int) {
    createGroup(
      navHostController,
      state,
      event,
      composer,
      changedFlags or 1,
      defaultFlags,
    )
  }

}
