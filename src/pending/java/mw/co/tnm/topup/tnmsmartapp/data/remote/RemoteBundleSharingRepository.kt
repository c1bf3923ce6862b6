package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

class RemoteBundleSharingRepository(private val api: RemoteApi) {

    suspend fun beneficiaries() = api.getBundleSharing()

    suspend fun addBeneficiary(phone: String, cbsCode: String, amount: Int, duration: String) =
        api.shareBundle(phone, cbsCode, amount, duration)

    /**
     * Both arguments are Strings and are passed as otp, then transId.
     */
    suspend fun validateBeneficiary(otp: String, transId: String) = api.verifyOtp(otp, transId)

    /**
     * Parent and beneficiary removal use separate endpoints with the same arguments.
     */
    suspend fun removeParent(phone: String, cbsCode: String) = api.deleteParentBundleSharing(phone, cbsCode)

    suspend fun removeBeneficiary(phone: String, cbsCode: String) = api.deleteBundleSharing(phone, cbsCode)
}
