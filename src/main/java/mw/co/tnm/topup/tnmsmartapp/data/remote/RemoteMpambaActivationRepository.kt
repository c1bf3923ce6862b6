/*
 * Forwards a pin to the API's activateAccount or registerMpamba call, each wrapped in
 * ApiHelper.safeApiCall, and returns whatever that helper yields.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteMpambaActivationRepository(val api: RemoteApi){
    suspend fun activateAccount(pin: String, ) = ApiHelper.safeApiCall { api.activateAccount(pin) }

    suspend fun registerMpamba(pin: String) = ApiHelper.safeApiCall { api.registerMpamba(pin) }
}
