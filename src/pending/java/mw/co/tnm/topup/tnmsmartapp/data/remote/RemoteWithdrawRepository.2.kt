package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

class RemoteWithdrawRepository(private val api: RemoteApi) {
    /**
     * Arguments go to withdrawToAgent in this exact order, and all five Strings pass unchecked.
     */
    suspend fun agentWithdraw(
        agentCode: String,
        amount: String,
        description: String,
        accountName: String,
        pin: String
    ) = api.withdrawToAgent(agentCode, amount, description, accountName, pin)
}
