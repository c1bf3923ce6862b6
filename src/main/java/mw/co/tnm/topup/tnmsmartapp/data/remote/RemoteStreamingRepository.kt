/*
 * Fetches the stream list from RemoteApi through ApiHelper.safeApiCall and keeps no state beyond
 * the api.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class StreamingRemoteSource(private val api: RemoteApi) {
    suspend fun getStreams() = ApiHelper.safeApiCall { api.getStreams() }
}
