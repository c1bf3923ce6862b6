/*
 * Passes the code unchanged to the repository's api registerPasavuteData call and returns its
 * result as is.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

suspend fun RemotePasavuteRepository.buyDataPasavuteCall(code: String) = api.registerPasavuteData(code)
