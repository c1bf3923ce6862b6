/*
 * Wraps RemoteApi's bundle-sharing endpoints (listing, sharing, OTP verification and two kinds of
 * removal), passing each through ApiHelper.safeApiCall, whose result each suspend method returns;
 * no state is kept.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteBundleSharingRepository(private val api: RemoteApi) {

    suspend fun beneficiaries() = ApiHelper.safeApiCall { api.getBundleSharing() }

    suspend fun addBeneficiary(phone: String, cbsCode: String, amount: Int, duration: String) =
        ApiHelper.safeApiCall { api.shareBundle(phone, cbsCode, amount, duration) }

    suspend fun validateBeneficiary(otp: String, transId: String) = ApiHelper.safeApiCall { api.verifyOtp(otp, transId) }

    /**
     * Takes the same arguments as removeBeneficiary but calls deleteParentBundleSharing instead.
     */
    suspend fun removeParent(phone: String, cbsCode: String) = ApiHelper.safeApiCall { api.deleteParentBundleSharing(phone, cbsCode) }

    suspend fun removeBeneficiary(phone: String, cbsCode: String) = ApiHelper.safeApiCall { api.deleteBundleSharing(phone, cbsCode) }
}
