package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

class RemoteNotificationsRepository(private val api: RemoteApi) {
    suspend fun notifications() = api.getNotifications()
    /**
     * Forwards the id to deleteNotification; no read state is kept locally.
     */
    suspend fun setRead(id: String) = api.deleteNotification(id)
}
