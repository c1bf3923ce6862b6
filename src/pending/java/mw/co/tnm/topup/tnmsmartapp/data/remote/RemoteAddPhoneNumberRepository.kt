package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

/**
 * Arguments reach api.registerNumber unchanged and in this order.
 */
class RemoteAddPhoneNumberRepository(private val api: RemoteApi) {
    suspend fun addPhoneNumber(msisdn: String, simCardNumber: String, name: String) = api.registerNumber(msisdn, simCardNumber, name)
}
