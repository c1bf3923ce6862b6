/*
 * Fetches bundle categories from RemoteApi via ApiHelper.safeApiCall, returning that helper's
 * result unchanged.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteBundleCategoryRepository(private val api: RemoteApi){
    suspend fun getBundleCategories() = ApiHelper.safeApiCall { api.getBundleCategories() }
}
