/*
 * Handles member management for a group: changing a member's role, listing roles, listing members
 * and removing a member. Each suspend method passes its arguments unchanged to one request
 * function inside ApiHelper.safeApiCall and returns that call's result as its own.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteGroupMembersRepository(val api: RemoteApi) {
    /**
     * Takes both memberCode and a separate code argument, and passes them to the request in this
     * order, with role and pin between them.
     */
    suspend fun changeGroupMemberRole(
        groupCode: String,
        memberCode: String,
        role: String,
        pin: String,
        code:String
    ) =
        ApiHelper.safeApiCall { changeGroupMemberRoleRequest(groupCode, memberCode, role, pin, code) }

    /**
     * Only the pin is sent; no group code.
     */
    suspend fun getGroupMemberRoles(pin: String) =
        ApiHelper.safeApiCall { getGroupMemberRolesRequest(pin) }

    suspend fun getGroupMembers(groupCode: String, pin: String) =
        ApiHelper.safeApiCall { getGroupMembersRequest(groupCode, pin) }

    suspend fun removeGroupMember(
        groupCode: String,
        memberCode: String,
        pin: String,
    ) = ApiHelper.safeApiCall { removeGroupMemberRequest(groupCode, memberCode, pin) }

}
