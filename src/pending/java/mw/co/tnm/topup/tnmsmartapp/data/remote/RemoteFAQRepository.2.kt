package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteFAQRepository(private val api: RemoteApi) {

    /**
     * This takes no arguments, and its type is inferred from safeApiCall around faqs.
     */
    suspend fun faqs() =
        ApiHelper.instance.safeApiCall {
            api.faqs()
        }

}
