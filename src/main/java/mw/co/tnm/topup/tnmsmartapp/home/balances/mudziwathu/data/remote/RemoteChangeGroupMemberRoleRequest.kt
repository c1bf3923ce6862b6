package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote

/**
 * Passed by position, in changeMemberRole's parameter order (RemoteApi is Java: no named arguments).
 */
suspend fun RemoteGroupMembersRepository.changeGroupMemberRoleRequest(
    oldRole:String,
    newRole:String,
    code:String,
    pin:String,
    msisdn:String
) = api.changeMemberRole(oldRole, newRole, code, pin, msisdn)
