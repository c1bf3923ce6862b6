package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

/**
 * This thin suspend wrapper adds no caching or error handling.
 */
class RemoteBundleCategoryRepository(private val api: RemoteApi){
    suspend fun getBundleCategories() = api.getBundleCategories()
}
