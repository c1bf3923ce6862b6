package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

/**
 *  Smile bundles remote source
 *
 * get list of Smile bundles
 *
 **/

class RemoteSmileBundlesRepository(private val api: RemoteApi) {

    /**
     * The call sits inside the lambda, so safeApiCall decides when it runs.
     */
    suspend fun smileBundles() = ApiHelper.instance.safeApiCall { api.smileBundles() }
}
