package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

/**
 *  Smile merchandise remote source
 *
 *  get all Smile merchandise offers
 *
 **/
class RemoteSmileMerchandiseRepository(private val api: RemoteApi) {

    /**
     * The call sits inside the lambda, so safeApiCall decides when it runs.
     */
    suspend fun getMerch() = ApiHelper.instance.safeApiCall { api.getMerch() }
}
