/*
 * Passes the code unchanged to the api registerPasavute call; its return type is whatever that
 * call declares.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

suspend fun RemotePasavuteRepository.buyPasavuteCall(code:String) = api.registerPasavute(code)
