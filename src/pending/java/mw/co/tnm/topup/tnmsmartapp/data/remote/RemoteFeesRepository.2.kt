package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteFeesRepository(private val api: RemoteApi) {

    /**
     * This takes no arguments and returns whatever safeApiCall yields for transactionFees.
     */
    suspend fun transactionFees() =
        ApiHelper.instance.safeApiCall {
            api.transactionFees()
        }

}
