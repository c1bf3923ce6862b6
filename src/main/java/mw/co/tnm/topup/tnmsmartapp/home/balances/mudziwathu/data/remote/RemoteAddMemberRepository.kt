/*
 * Adds a member to a group by passing the group code, phone, name and pin to addMemberRequest
 * inside ApiHelper.safeApiCall, and returns that call's result.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteAddMemberRepository(val api: RemoteApi) {
    suspend fun addMember(
        groupCode: String,
        memberPhone: String?,
        memberName: String,
        pin: String
    ) = ApiHelper.safeApiCall { addMemberRequest(groupCode, memberPhone, memberName, pin) }
}
