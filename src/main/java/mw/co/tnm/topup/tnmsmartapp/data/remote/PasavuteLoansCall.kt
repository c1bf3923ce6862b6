/*
 * Returns the api getPasavuteLoans result directly, with no null check or transformation in
 * between.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

suspend fun RemotePasavuteRepository.pasavuteLoansCall() = api.getPasavuteLoans()
