package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteRateUsRepository(
    private val api: RemoteApi
) {
    /**
     * Arguments are forwarded in the same order as RemoteApi.rating. Only q7 is free text.
     */
    suspend fun rating(
        q1: Int,
        q2: Int,
        q3: Int,
        q4: Int,
        q5: Int,
        q6: Int,
        q7: String,
        msisdn: String,
        grade: Int
    ) = ApiHelper.safeApiCall { api.rating(q1, q2, q3, q4, q5, q6, q7, msisdn, grade) }
}
