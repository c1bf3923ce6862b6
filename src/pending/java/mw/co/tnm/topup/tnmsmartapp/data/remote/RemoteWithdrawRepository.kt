package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

/**
 * Mpamba withdraw remote source
 */
class RemoteWithdrawRepository(private val api: RemoteApi) {

    //send withdraw request
    suspend fun agentWithdraw(
        terminalId: String?,
        amount: String?,
        phoneNumber: String?,
        pin: String?,
        reference: String?
    ) =
        ApiHelper.instance.safeApiCall {
            // All five are nullable strings, so a swapped argument would still compile; keep this
            // order matched to agentWithdraw.
            api.agentWithdraw(
                terminalId,
                amount,
                phoneNumber,
                pin,
                reference
            )
        }
}
