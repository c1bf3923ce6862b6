/*
 * Loads notifications and marks one as read, each through ApiHelper.safeApiCall.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteNotificationsRepository(private val api: RemoteApi) {
    suspend fun notifications() = ApiHelper.safeApiCall { api.getNotifications() }
    /**
     * Marking as read is done by calling deleteNotification with the given id.
     */
    suspend fun setRead(id: String) = ApiHelper.safeApiCall { api.deleteNotification(id) }
}
