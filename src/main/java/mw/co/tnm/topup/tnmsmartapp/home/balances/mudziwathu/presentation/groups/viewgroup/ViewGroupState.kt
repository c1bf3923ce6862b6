/*
 * Immutable screen state replaced via copy; empty strings mark no error message or no balance yet.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup

import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.viewgroup.Group

data class ViewGroupState(
  val groupBalance: String,
  val group: Group,
  val isLoading: Boolean,
  val errorMessage: String,
  val balanceErrorMessage: String,
)
