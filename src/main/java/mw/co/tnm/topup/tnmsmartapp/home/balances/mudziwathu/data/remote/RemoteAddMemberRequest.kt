/*
 * Forwards pin, nullable code, msisdn and roleId by position to addGroupMember.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote

suspend fun RemoteAddMemberRepository.addMemberRequest(
    pin: String,
    code: String?,
    msisdn: String,
    roleId: String
) = api.addGroupMember(pin,code,msisdn,roleId)
