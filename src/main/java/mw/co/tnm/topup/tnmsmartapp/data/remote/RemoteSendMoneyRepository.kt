/*
 * Validates and sends transfers from a source group to another group or to a member's msisdn, each
 * as a suspend call wrapped in ApiHelper.safeApiCall. The class keeps no state, so any
 * validate-then-send order is left to callers.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class SendMoneyRemoteSource(private val api: RemoteApi)  {
    suspend fun validateSendMoneyToGroup(
        pin: String,
        sourceGroup: String,
        destinationGroup: String,
        amount: String,
    ) = ApiHelper.safeApiCall { api.validateTransferToGroup(pin, sourceGroup, destinationGroup, amount) }

    suspend fun validateSendMoneyToGroupMember(
        pin: String,
        sourceGroup: String,
        msisdn: String,
        amount: String,
    ) = ApiHelper.safeApiCall { api.validateTransferToMember(pin, sourceGroup, msisdn, amount) }

    suspend fun sendToAnotherGroup(
        pin: String,
        sourceGroup: String,
        destinationGroup: String,
        amount: String,
    ) = ApiHelper.safeApiCall { api.transferToGroup(pin, sourceGroup, destinationGroup, amount) }

    /**
     * The code parameter takes the place that sourceGroup holds in validateSendMoneyToGroupMember.
     */
    suspend fun sendToMember(
        pin: String,
        code: String,
        msisdn: String,
        amount: String,
    ) = ApiHelper.safeApiCall { api.transferToMember(pin, code, msisdn, amount) }
}
