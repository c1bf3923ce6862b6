package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote

/**
 * Named arguments keep code and pin from being swapped, though both are Strings.
 */
suspend fun RemoteGroupMembersRepository.getGroupMembersRequest(
    code: String,
    pin: String
) = api.getGroupMembers(code = code, pin = pin)
