package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

/**
 * This repository holds no cache, so each call goes to RemoteApi.
 */
class RemoteSmileBundlesRepository(private val api: RemoteApi) {

    suspend fun smileBundles() = api.getSmileBundles()
}
