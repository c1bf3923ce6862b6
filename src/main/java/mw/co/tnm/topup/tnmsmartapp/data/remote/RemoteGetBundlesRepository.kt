/*
 * Fetches the bundles for a given slug from RemoteApi, with the call wrapped in
 * ApiHelper.safeApiCall.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteGetBundlesRepository(private val api: RemoteApi) {
    suspend fun getBundles(slug: String) = ApiHelper.safeApiCall { api.getBundleBySlug(slug) }
}
