package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

class RemoteChangePasswordRepository(private val api: RemoteApi) {
    /**
     * Unlike changePin, this sends no current pin alongside the new one.
     */
    suspend fun setPin(newPin: String) = api.setPin(newPin)

    suspend fun changePin(currentPin: String, newPin: String) = api.changePin(currentPin, newPin)
}
