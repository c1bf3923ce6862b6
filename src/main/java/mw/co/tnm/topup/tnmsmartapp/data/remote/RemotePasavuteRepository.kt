/*
 * Runs each Pasavute request inside ApiHelper.safeApiCall and returns that helper's result. Every
 * method is a suspend function, so it must be called from a coroutine. The class keeps no state of
 * its own, so the methods may be called in any order.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemotePasavuteRepository(val api: RemoteApi) {

    /**
     * product and msisdn are forwarded unchanged as the cbs_code of the purchase.
     */
    suspend fun buyDataPasavute(product: String) =
        ApiHelper.safeApiCall {
            buyDataPasavuteCall(product)
        }

    /**
     * msisdn reaches buyPasavuteCall as given, with no format check at this level.
     */
    suspend fun buyPasavute(msisdn: String) =
        ApiHelper.safeApiCall {
            buyPasavuteCall(msisdn)
        }

    suspend fun newPasavute() =
        ApiHelper.safeApiCall {
            newPasavuteCall()
        }

    suspend fun pasavute() =
        ApiHelper.safeApiCall {
            pasavuteCall()
        }

    suspend fun pasavuteLoans() =
        ApiHelper.safeApiCall {
            pasavuteLoansCall()
        }

}
