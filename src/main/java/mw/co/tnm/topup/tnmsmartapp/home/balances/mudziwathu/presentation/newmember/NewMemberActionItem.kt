/*
 * Event that makes the view model empty both the success and error messages.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

data object NewMemberActionItem: NewMemberAction
