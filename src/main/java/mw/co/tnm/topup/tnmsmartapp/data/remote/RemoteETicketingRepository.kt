/*
 * Wraps the event ticketing calls of RemoteApi as suspend functions, each passing its request
 * lambda to ApiHelper.safeApiCall and returning what that helper returns.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

/**
 * ETicketing EndPoints Data Source
 */
class RemoteETicketingRepository(private val api: RemoteApi) {
    suspend fun getEvents() = ApiHelper.safeApiCall { api.getTicketingEvents() }

    /**
     * Categories are fetched per event, so the caller must already hold an event code.
     */
    suspend fun getEventCategories(eventCode: String) = ApiHelper.safeApiCall { api.getEventCategories(eventCode) }

    suspend fun validateCustomer(msisdn: String) = ApiHelper.safeApiCall { api.validateTicketingCustomer(msisdn) }

    /**
     * Forwards pin, eventCode and categoryCode to payForEventTicket in that order.
     */
    suspend fun payTicket(pin: String, eventCode: String, categoryCode: String) =
        ApiHelper.safeApiCall { api.payForEventTicket(pin, eventCode, categoryCode) }
}
