package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

/**
 * Mobile sessions remote source
 **/

class RemoteSessionRepository(private val api: RemoteApi) {

    //get a list of sessions
    suspend fun getSessions() = ApiHelper.instance.safeApiCall{ api.getSessions()}

    /**
     * Both id and code are forwarded unchanged; neither is checked for null here.
     */
    suspend fun verifyLogoutFromSession(id: String?, code: String?) = ApiHelper.instance.safeApiCall{api.verifyLogoutSession(id,code)}

    suspend fun logoutAllSessions() = ApiHelper.instance.safeApiCall{ api.logoutAllSessions()}

    /**
     * Unlike verifyLogoutFromSession, this request carries no code.
     */
    suspend fun logoutFromSession(id: String?) = ApiHelper.instance.safeApiCall{ api.logoutSession(id)}
}
