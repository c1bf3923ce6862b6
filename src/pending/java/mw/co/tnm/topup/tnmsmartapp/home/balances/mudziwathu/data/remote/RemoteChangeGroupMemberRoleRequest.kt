package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote

/**
 * Named arguments let this parameter order differ from changeMemberRole's without mixing up roles.
 */
suspend fun RemoteGroupMembersRepository.changeGroupMemberRoleRequest(
    oldRole:String,
    newRole:String,
    code:String,
    pin:String,
    msisdn:String
) = api.changeMemberRole(oldRole = oldRole,newRole = newRole, code = code, pin = pin, msisdn = msisdn)
