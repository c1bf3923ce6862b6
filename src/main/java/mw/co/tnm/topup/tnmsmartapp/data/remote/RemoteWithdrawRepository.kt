package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class WithdrawRemoteSource(private val api: RemoteApi) {
    /**
     * Arguments go to withdrawFromAgent in this exact order, and all five Strings pass unchecked.
     */
    suspend fun agentWithdraw(
        agentCode: String,
        amount: String,
        description: String,
        accountName: String,
        pin: String
    ) = ApiHelper.safeApiCall { api.withdrawFromAgent(agentCode, amount, description, accountName, pin) }
}
