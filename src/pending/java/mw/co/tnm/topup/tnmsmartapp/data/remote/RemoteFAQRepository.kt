package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

/**
 * Keeps no copy of the FAQs; each call goes to RemoteApi.
 */
class RemoteFAQRepository(private val api: RemoteApi) {
    suspend fun faqs() = api.getFaqs()
}
