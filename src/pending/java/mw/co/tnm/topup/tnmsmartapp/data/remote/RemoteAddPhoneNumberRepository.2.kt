package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteAddPhoneNumberRepository(private val api: RemoteApi) {

    /**
     * phoneNumber, pin and util reach the API in this order, possibly null, and are not validated
     * here.
     */
    suspend fun addPhoneNumber(phoneNumber: String?, pin: String?, util: String?) =
        ApiHelper.instance.safeApiCall {
            api.addPhoneNumber(phoneNumber, pin, util)
        }

}
