/*
 * Fetches group member roles through the repository api, sending only the pin.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote

suspend fun RemoteGroupMembersRepository.getGroupMemberRolesRequest(pin: String) = api.getGroupMemberRoles(pin)
