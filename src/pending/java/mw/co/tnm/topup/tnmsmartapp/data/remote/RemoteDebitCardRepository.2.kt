package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteDebitCardRepository(private val api: RemoteApi) {

    /**
     * The capitalized parameters are passed positionally, so only their order has to match
     * applyCard.
     */
    suspend fun applyCard(Reason: String?, CardType: String?, DebitCardNo: String?) =
        ApiHelper.instance.safeApiCall {
            api.applyCard(Reason, CardType, DebitCardNo)
        }

    suspend fun debitCardDetails() =
        ApiHelper.instance.safeApiCall {
            api.debitCardDetails()
        }

}
