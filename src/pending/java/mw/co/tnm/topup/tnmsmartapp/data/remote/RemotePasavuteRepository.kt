package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

/**
 * Only buyDataPasavute and buyPasavute take arguments. The rest are argument-free calls wrapped in
 * safeApiCall.
 */
class RemotePasavuteRepository(private val api: RemoteApi) {

    /**
     * product and msisdn are forwarded unchanged and may be null.
     */
    suspend fun buyDataPasavute(product: String?) =
        ApiHelper.instance.safeApiCall {
            api.buyDataPasavute(product)
        }

    suspend fun buyPasavute(msisdn: String?) =
        ApiHelper.instance.safeApiCall {
            api.buyPasavute(msisdn)
        }

    suspend fun newPasavute() =
        ApiHelper.instance.safeApiCall {
            api.newPasavute()
        }

    suspend fun pasavute() =
        ApiHelper.instance.safeApiCall {
            api.pasavute()
        }

    suspend fun pasavuteLoans() =
        ApiHelper.instance.safeApiCall {
            api.pasavuteLoans()
        }

}
