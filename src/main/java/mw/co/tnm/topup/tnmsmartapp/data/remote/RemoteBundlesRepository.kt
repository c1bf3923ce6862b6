package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

/**
 * Thin wrapper over RemoteApi. Each call suspends, forwards its arguments unchanged and returns
 * the api result as is, so callers handle errors and retries.
 */
class RemoteBundlesRepository(private val api: RemoteApi) {


    /**
     * Get data bundles from the backend
     *  */
    suspend fun internetBundles() = ApiHelper.safeApiCall { api.getDataBundles() }

    /**
     * Get voice bundles from the backend
     *  */
    suspend fun voiceBundles() = ApiHelper.safeApiCall { api.getVoiceBundles() }

    /**
     * Get sms bundles from the backend
     *  */
    suspend fun smsBundles() = ApiHelper.safeApiCall { api.getSmsBundles() }

    /**
     * Get yanga bundles from the backend
     *  */
    suspend fun getYangaBundles(phone: String?) = ApiHelper.safeApiCall { api.getYangaBundle(phone) }

    /**
     * Purchase a yanga bundle
     *  */
    suspend fun buyYangaBundle(bundleCacheId: String?, size: Int, price: Int) =
        ApiHelper.safeApiCall { api.buyYangaBundle(bundleCacheId, size, price) }

    /**
     * Purchase bundle for number via Mpamba
     *  */
    suspend fun buyMpambaBundle(phone: String?, cpsCode: String?, pin: String) =
        ApiHelper.safeApiCall { api.buyBundle(phone, cpsCode, pin) }

    /**
     * Purchase bundle via cbs
     *  */
    suspend fun buyBundle(code: String?, cbsCode: String?) =
        ApiHelper.safeApiCall { api.purchaseBundleForNumber(code, cbsCode) }


    /////////////////////////
    ////    FAVOURITE BUNDLES
    ////////////////////////

    suspend fun addFavBundle(code: String?) = ApiHelper.safeApiCall { api.addFavouriteBundle(code) }

    /**
     * Takes the same bundle code as addFavBundle. Nothing here checks that the bundle is already a
     * favourite.
     */
    suspend fun removeFavBundle(code: String?) = ApiHelper.safeApiCall { api.removeFavouriteBundle(code) }
}
