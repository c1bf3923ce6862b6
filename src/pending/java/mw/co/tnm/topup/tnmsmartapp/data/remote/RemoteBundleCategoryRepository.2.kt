package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteBundleCategoryRepository(private val api: RemoteApi) {

    /**
     * This is one safeApiCall around getBundleCategories, and its type is whatever safeApiCall
     * returns.
     */
    suspend fun getBundleCategories() =
        ApiHelper.instance.safeApiCall {
            api.getBundleCategories()
        }

}
