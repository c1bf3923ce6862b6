/*
 * Confirms a group invite by its code and the pin, with the request wrapped in
 * ApiHelper.safeApiCall, whose result is returned as is.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteConfirmGroupInviteRepository(val api: RemoteApi) {
    suspend fun confirmGroupInvite(code: String, pin: String) =
        ApiHelper.safeApiCall { confirmGroupInviteRequest(code, pin) }
}
