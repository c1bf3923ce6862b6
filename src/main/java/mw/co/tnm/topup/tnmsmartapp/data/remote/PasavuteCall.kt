/*
 * Returns the api getPasavute result directly, keeping its type and nullability, so callers handle
 * any null.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

suspend fun RemotePasavuteRepository.pasavuteCall() = api.getPasavute()
