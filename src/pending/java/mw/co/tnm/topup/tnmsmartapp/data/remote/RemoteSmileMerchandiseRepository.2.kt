package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

class RemoteSmileMerchandiseRepository(private val api: RemoteApi) {

    /**
     * Returns api.getSmileMerchandise() as is, under a shorter name.
     */
    suspend fun getMerch() = api.getSmileMerchandise()
}
