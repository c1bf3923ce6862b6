package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

class RemoteGSMServicesRepository(private val api: RemoteApi) {
    suspend fun getGsmServices() = api.getGsmServices()

    suspend fun addGsmService(code: String) = api.subscribeGsmService(code)

    /**
     * Forwards both id and code; neither is checked here.
     */
    suspend fun removeGsmService(id: String, code: String) = api.deleteGsmService(id, code)
}
