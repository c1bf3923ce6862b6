package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteGroupMembersRepository(private val api: RemoteApi) {
    /**
     * Both pin and code are sent; keep their order, since every argument is a String.
     */
    suspend fun changeGroupMemberRole(
        groupCode: String,
        memberCode: String,
        role: String,
        pin: String,
        code:String
    ) =
        ApiHelper.safeApiCall { api.changeGroupMemberRoleRequest(groupCode, memberCode, role, pin, code) }

    /**
     * This is the only call in this class sent without a pin.
     */
    suspend fun getGroupMemberRoles(groupCode: String) =
        ApiHelper.safeApiCall { api.getGroupMemberRolesRequest(groupCode) }

    suspend fun getGroupMembers(groupCode: String, pin: String) =
        ApiHelper.safeApiCall { api.getGroupMembersRequest(groupCode, pin) }

    suspend fun removeGroupMember(
        groupCode: String,
        memberCode: String,
        pin: String,
    ) = ApiHelper.safeApiCall { api.removeGroupMemberRequest(groupCode, memberCode, pin) }

}
