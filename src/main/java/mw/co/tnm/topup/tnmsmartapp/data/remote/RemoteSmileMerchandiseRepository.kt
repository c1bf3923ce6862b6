/*
 * Fetches Smile merchandise from RemoteApi through ApiHelper.safeApiCall, holding no state beyond
 * the api.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class SmileMerchandiseRemoteSource(private val api: RemoteApi) {

    suspend fun getMerchandise() = ApiHelper.safeApiCall { api.getSmileMerchandise() }
}
