package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

/**
 * Action carrying only a msisdn; nothing here checks its format.
 */
data class SetPhoneNumber(
    val msisdn: String
) : NewMemberAction
