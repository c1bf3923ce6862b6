/*
 * Returns the api getNewPasavute result unchanged; unlike the pay-bills calls, it applies no null
 * check.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

suspend fun RemotePasavuteRepository.newPasavuteCall() = api.getNewPasavute()
