package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote

/**
 * Passed by position, in removeGroupMember's order (code, pin, msisdn); all three are Strings.
 */
suspend fun RemoteGroupMembersRepository.removeGroupMemberRequest(
    code: String,
    pin: String,
    msisdn: String
) = api.removeGroupMember(code, pin, msisdn)
