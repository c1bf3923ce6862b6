package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

class RemoteKeepMyNumberRepository(private val api: RemoteApi) {
    suspend fun bands() = api.getKeepMyNumber()
    suspend fun validity(phone: String) = api.getValidity(phone)
    /**
     * Passes phone and validity straight through, with no formatting or checks here.
     */
    suspend fun keepNumber(phone: String, validity: String) = api.requestKeepMyNumber(phone, validity)
}
