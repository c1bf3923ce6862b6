package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

/**
 *  Send to group & members remote source
 *
 *  Send money to a group or member
 *
 **/
class RemoteSendMoneyRepository(private val api :RemoteApi) {

    // send to another group
    suspend fun sendToAnotherGroup(
        account: String?,
        destinationMobile: String?,
        amount: String?,
        pin: String?
    ) = ApiHelper.instance.safeApiCall {
        // All four arguments are nullable strings, so swapping two would still compile; keep this
        // order matched to the RemoteApi call.
        api.sendToAnotherGroup(
            account,
            destinationMobile,
            amount,
            pin
        )
    }

    // send to a group member
    suspend fun sendToMember(
        account: String?,
        destinationMobile: String?,
        amount: String?,
        pin: String?
    ) = ApiHelper.instance.safeApiCall {
        // Same four arguments, in the same order, as sendToAnotherGroup; nulls are passed on
        // unchecked.
        api.sendToMember(
            account,
            destinationMobile,
            amount,
            pin
        )
    }

    // validate send to another group
    suspend fun validateSendMoneyToGroup(
        account: String?,
        destinationMobile: String?,
        amount: String?,
        pin: String?
    ) = ApiHelper.instance.safeApiCall {
        // Takes exactly what sendToAnotherGroup takes, so one set of values can be validated and
        // then sent.
        api.validateSendMoneyToGroup(
           account
            ,destinationMobile
            ,amount
            ,pin
        )
    }

    // validate send to a group member
    suspend fun validateSendMoneyToGroupMember(
        account: String?,
        destinationMobile: String?,
        amount: String?,
        pin: String?
    ) = ApiHelper.instance.safeApiCall {
        api.validateSendMoneyToGroupMember(
            account, destinationMobile,amount,pin
        )
    }
}
