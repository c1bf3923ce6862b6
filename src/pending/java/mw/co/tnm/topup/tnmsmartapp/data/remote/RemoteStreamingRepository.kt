package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

/*
*
* Streaming remote source
*
* Get streams
*
*/
class RemoteStreamingRepository(private val api: RemoteApi) {

    /**
     * The call sits inside the lambda, so safeApiCall decides when it runs.
     */
    suspend fun getStreams() = ApiHelper.instance.safeApiCall { api.getStreams() }
}
