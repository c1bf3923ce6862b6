/*
 * Reads a group's details, and separately its balance, each by group code and pin through one
 * RemoteApi call wrapped in ApiHelper.safeApiCall. The two methods share no state.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteViewGroupRepository(private val api: RemoteApi) {

    suspend fun viewGroup(groupCode: String, pin: String) =
        ApiHelper.safeApiCall { api.getGroup(groupCode, pin) }

    suspend fun viewGroupBalance(groupCode: String, pin: String) =
        ApiHelper.safeApiCall { api.getGroupBalance(groupCode, pin) }

}
