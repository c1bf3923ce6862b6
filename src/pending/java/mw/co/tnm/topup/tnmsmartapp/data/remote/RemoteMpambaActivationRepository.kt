package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

/**
 * Both calls send only the PIN; no phone number is passed from here.
 */
class RemoteMpambaActivationRepository(val api: RemoteApi){
    suspend fun activateAccount(pin: String, ) = api.activateAccount(pin)

    suspend fun registerMpamba(pin: String) = api.registerMpamba(pin)
}
