/*
 * Parameterless event that the view model handles by clearing errors.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup

sealed class ViewGroupAction : ViewGroupEvent {
  object Instance : ViewGroupAction()
}
