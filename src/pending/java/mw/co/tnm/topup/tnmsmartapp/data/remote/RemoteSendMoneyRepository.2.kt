package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

/**
 * Each call forwards to RemoteApi unchanged, and amounts stay strings, so no parsing or range
 * check happens here.
 */
class RemoteSendMoneyRepository(private val api: RemoteApi)  {
    suspend fun validateSendMoneyToGroup(
        pin: String,
        sourceGroup: String,
        destinationGroup: String,
        amount: String,
    ) = api.validateTransferToGroup(pin, sourceGroup, destinationGroup, amount)

    suspend fun validateSendMoneyToGroupMember(
        pin: String,
        sourceGroup: String,
        msisdn: String,
        amount: String,
    ) = api.validateTransferToMember(pin, sourceGroup, msisdn, amount)

    suspend fun sendToAnotherGroup(
        pin: String,
        sourceGroup: String,
        destinationGroup: String,
        amount: String,
    ) = api.transferToGroup(pin, sourceGroup, destinationGroup, amount)

    /**
     * The second argument, code, fills the position the other calls use for sourceGroup.
     */
    suspend fun sendToMember(
        pin: String,
        code: String,
        msisdn: String,
        amount: String,
    ) = api.transferToMember(pin, code, msisdn, amount)
}
