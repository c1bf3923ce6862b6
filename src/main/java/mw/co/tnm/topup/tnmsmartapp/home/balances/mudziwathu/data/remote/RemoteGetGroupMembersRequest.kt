package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote

/**
 * Passed by position, code then pin as getGroupMembers takes them; both are Strings.
 */
suspend fun RemoteGroupMembersRepository.getGroupMembersRequest(
    code: String,
    pin: String
) = api.getGroupMembers(code, pin)
