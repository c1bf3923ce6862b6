/*
 * Loads merchants through the pay-bills api; the !! makes a null response throw
 * NullPointerException instead of returning null.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

suspend fun RemotePayBillsRepository.getMerchantsCall()= api.getMerchants()!!
