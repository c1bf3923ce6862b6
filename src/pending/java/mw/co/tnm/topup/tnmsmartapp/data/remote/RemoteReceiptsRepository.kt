package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

class RemoteReceiptsRepository(private val api: RemoteApi) {
    /**
     * The pin is forwarded as given; nothing here checks or keeps it.
     */
    suspend fun getReceipts(pin: String) = api.getReceipts(pin)
}
