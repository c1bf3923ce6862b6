package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

/**
 * ETicketing EndPoints Data Source
 */
class RemoteETicketingRepository(private val api: RemoteApi) {
    suspend fun getEvents() = api.getTicketingEvents()

    suspend fun getEventCategories(eventCode: String) = api.getEventCategories(eventCode)

    suspend fun validateCustomer(msisdn: String) = api.validateTicketingCustomer(msisdn)

    /**
     * Arguments pass to payForEventTicket in this same order; the pin is neither checked nor kept
     * here.
     */
    suspend fun payTicket(pin: String, eventCode: String, categoryCode: String) =
        api.payForEventTicket(pin, eventCode, categoryCode)
}
