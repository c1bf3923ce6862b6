/*
 * Event holding the current phone field text, which onEvent copies into phoneNumber.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

data class SetPhoneNumber(val msisdn: String): NewMemberAction
