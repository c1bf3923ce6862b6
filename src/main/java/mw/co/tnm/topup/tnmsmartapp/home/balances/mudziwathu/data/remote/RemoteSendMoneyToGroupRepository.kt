/*
 * Sends money into a group, and validates such a transfer, each through one RemoteApi call wrapped
 * in ApiHelper.safeApiCall.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteSendMoneyToGroupRepository(private val api: RemoteApi) {
    suspend fun sendMoneyToGroup(pin: String, code: String, amount: String) =
        ApiHelper.safeApiCall { api.transferGroupFunds(pin, code, amount) }

    /**
     * Passes the amount as a String, in the same pin, code, amount order that sendMoneyToGroup
     * uses.
     */
    suspend fun validateSendMoneyToGroup(pin: String, code: String, amount: String) =
        ApiHelper.safeApiCall { api.validateGroupTransfer(pin, code, amount) }
}
