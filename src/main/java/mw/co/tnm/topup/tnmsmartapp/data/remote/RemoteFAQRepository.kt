/*
 * Fetches FAQs from RemoteApi through ApiHelper.safeApiCall as a suspend call and returns the
 * helper's result.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteFAQRepository(private val api: RemoteApi) {
    suspend fun faqs() = ApiHelper.safeApiCall { api.getFaqs() }
}
