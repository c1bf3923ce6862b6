package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote

/**
 * Named arguments keep these three String values bound to the right parameters.
 */
suspend fun RemoteGroupMembersRepository.removeGroupMemberRequest(
    code: String,
    pin: String,
    msisdn: String
) = api.removeGroupMember(code = code, pin = pin, msisdn = msisdn)
