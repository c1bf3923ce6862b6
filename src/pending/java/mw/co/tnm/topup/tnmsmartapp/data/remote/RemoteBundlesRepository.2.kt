/*
 * Maps each bundle request one-to-one onto the RemoteApi method of the same name, run inside
 * ApiHelper.instance.safeApiCall so every result comes back through that helper. Arguments,
 * including nulls, pass through unchanged, and the only state is the api reference, so calls may
 * come in any order.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteBundlesRepository(private val api: RemoteApi) {

    suspend fun addFavBundle(year: String?) =
        ApiHelper.instance.safeApiCall {
            api.addFavBundle(year)
        }

    suspend fun buyBundle(phoneNumber: String?, bundle: String?) =
        ApiHelper.instance.safeApiCall {
            api.buyBundle(phoneNumber, bundle)
        }

    suspend fun buyMpambaBundle(cash: String?, phoneNumber: String?, bundle: String?) =
        ApiHelper.instance.safeApiCall {
            api.buyMpambaBundle(cash, phoneNumber, bundle)
        }

    /**
     * bundle and quantity are forwarded without range checks, so a zero or negative quantity
     * reaches the API as given.
     */
    suspend fun buyYangaBundle(phoneNumber: String?, bundle: Int, quantity: Int) =
        ApiHelper.instance.safeApiCall {
            api.buyYangaBundle(phoneNumber, bundle, quantity)
        }

    suspend fun getYangaBundles(phoneNumber: String?) =
        ApiHelper.instance.safeApiCall {
            api.getYangaBundles(phoneNumber)
        }

    suspend fun internetBundles() =
        ApiHelper.instance.safeApiCall {
            api.internetBundles()
        }

    suspend fun removeFavBundle(amount: String?) =
        ApiHelper.instance.safeApiCall {
            api.removeFavBundle(amount)
        }

    suspend fun smsBundles() =
        ApiHelper.instance.safeApiCall {
            api.smsBundles()
        }

    suspend fun voiceBundles() =
        ApiHelper.instance.safeApiCall {
            api.voiceBundles()
        }

}
