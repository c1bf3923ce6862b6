/*
 * Carries the filter text for a member search.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members

data class SetSearchString(val filter: String) : MemberOption
