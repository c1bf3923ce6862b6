package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

/**
 * Every argument reaches RemoteApi unchanged and in order. This class makes no null or format
 * checks.
 */
class RemoteBundleSharingRepository(private val api: RemoteApi) {

    /**
     * bundle is an Int, while the other values are nullable Strings. All four go to addBeneficiary
     * in this order.
     */
    suspend fun addBeneficiary(phoneNumber: String?, relation: String?, bundle: Int, mssion: String?) =
        ApiHelper.instance.safeApiCall {
            api.addBeneficiary(phoneNumber, relation, bundle, mssion)
        }

    suspend fun beneficiaries() =
        ApiHelper.instance.safeApiCall {
            api.beneficiaries()
        }

    suspend fun removeBeneficiary(phoneNumber: String?, amount: String?) =
        ApiHelper.instance.safeApiCall {
            api.removeBeneficiary(phoneNumber, amount)
        }

    suspend fun removeParent(phoneNumber: String?, completed: String?) =
        ApiHelper.instance.safeApiCall {
            api.removeParent(phoneNumber, completed)
        }

    suspend fun validateBeneficiary(phoneNumber: String?, message: String?) =
        ApiHelper.instance.safeApiCall {
            api.validateBeneficiary(phoneNumber, message)
        }

}
