/*
 * Fetches the group list using only the pin, wrapping getGroupsRequest in ApiHelper.safeApiCall
 * and returning its result.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteGroupListRepository(val api: RemoteApi) {
    suspend fun getGroups(pin: String) =
        ApiHelper.safeApiCall { getGroupsRequest(pin) }

}
