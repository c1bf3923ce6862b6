package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

/**
 * Each method is one safeApiCall around a RemoteApi call.
 */
class RemoteETicketingRepository(private val api: RemoteApi) {

    suspend fun getEventCategories(eventRef: String?) =
        ApiHelper.instance.safeApiCall {
            api.getEventCategories(eventRef)
        }

    suspend fun getEvents() =
        ApiHelper.instance.safeApiCall {
            api.getEvents()
        }

    /**
     * amount is a String sent as given. No parsing, range or null check happens before payTicket.
     */
    suspend fun payTicket(paymentRef: String?, customerName: String?, amount: String?) =
        ApiHelper.instance.safeApiCall {
            api.payTicket(paymentRef, customerName, amount)
        }

    suspend fun validateCustomer(customerRef: String?) =
        ApiHelper.instance.safeApiCall {
            api.validateCustomer(customerRef)
        }

}
