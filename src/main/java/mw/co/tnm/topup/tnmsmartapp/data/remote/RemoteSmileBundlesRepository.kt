/*
 * Fetches Smile bundles from RemoteApi through ApiHelper.safeApiCall, holding no state beyond the
 * api.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class SmileBundlesRemoteSource(private val api: RemoteApi) {

    suspend fun getSmileBundles() = ApiHelper.safeApiCall { api.getSmileBundles() }
}
