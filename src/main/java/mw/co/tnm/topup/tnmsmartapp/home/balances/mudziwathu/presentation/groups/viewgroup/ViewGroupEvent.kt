/*
 * Sealed root of events passed to the group view model.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup

sealed interface ViewGroupEvent
