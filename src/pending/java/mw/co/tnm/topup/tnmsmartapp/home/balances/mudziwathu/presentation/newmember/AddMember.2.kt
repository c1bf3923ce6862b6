package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

/**
 * Action for adding a member; code is the group code and may be null.
 */
data class AddMember(
    val pin: String,
    val code: String?,
    val msisdn: String,
    val memberRoleCpsCode: String
) : NewMemberAction
