package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteChangePasswordRepository(private val api: RemoteApi) {

    /**
     * Both pins go to the API unchanged. Neither is compared nor stored here.
     */
    suspend fun changePin(oldPin: String?, newPin: String?) =
        ApiHelper.instance.safeApiCall {
            api.changePin(oldPin, newPin)
        }

    suspend fun setPin(pin: String?) =
        ApiHelper.instance.safeApiCall {
            api.setPin(pin)
        }

}
