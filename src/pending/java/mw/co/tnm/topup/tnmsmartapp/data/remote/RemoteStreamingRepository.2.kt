package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

/**
 * getStreams must be called from a coroutine because it suspends.
 */
class RemoteStreamingRepository(private val api: RemoteApi) {
    suspend fun getStreams() = api.getStreams()
}
