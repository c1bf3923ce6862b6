/*
 * Loads service providers through the pay-bills api, throwing NullPointerException through !! when
 * the response is null.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

suspend fun RemotePayBillsRepository.getServicesCall() = api.getServiceProviders()!!
