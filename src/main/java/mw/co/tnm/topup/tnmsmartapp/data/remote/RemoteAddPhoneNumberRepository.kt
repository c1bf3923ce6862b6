/*
 * Exposes RemoteApi.registerNumber as one suspend call that runs inside ApiHelper.safeApiCall.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteAddPhoneNumberRepository(private val api: RemoteApi) {
    /**
     * The arguments go through unchanged: msisdn, then simCardNumber, then name.
     */
    suspend fun addPhoneNumber(msisdn: String, simCardNumber: String, name: String) = ApiHelper.safeApiCall { api.registerNumber(msisdn, simCardNumber, name) }
}
