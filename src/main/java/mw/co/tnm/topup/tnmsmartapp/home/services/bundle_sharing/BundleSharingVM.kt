/*
 * Runs balance and bundle-sharing requests on viewModelScope and publishes each outcome through
 * LiveData for the screens to observe. Each request method launches one coroutine and awaits one
 * repository call. On ApiSuccess it posts part of the response to that method's own LiveData. On
 * ApiError it posts the server message to the shared errorMessage, and on any other outcome it
 * posts a fixed fallback text there. Observers must therefore watch errorMessage alongside the
 * success LiveData, since a failure never touches the success one.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.data.models.TransData
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Subscriber
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.sharing.Data as Benefactor
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBalancesRepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBundleSharingRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

/**
 * Both repositories come in through the constructor, so whatever creates this ViewModel must
 * supply them.
 */
class BundleSharingVM(val balanceService: RemoteBalancesRepository, val bundleSharingService: RemoteBundleSharingRepository): ViewModel(){
    /**
     * Each LiveData is created lazily on first access and starts with no value, so observers
     * receive nothing until the matching request succeeds.
     */
    val balances: MutableLiveData<Subscriber>  by lazy {
        MutableLiveData<Subscriber>();
    }
    val beneficiaries: MutableLiveData<Benefactor> by lazy {
        MutableLiveData<Benefactor>();
    }
    val addBeneficiaries: MutableLiveData<TransData> by lazy {
        MutableLiveData<TransData>();
    }
    /**
     * validate and deleteParent both post here, each with BfsApps(200, message, true), so an
     * observer sees the same shape from either call and only the message differs.
     */
    val verifyBeneficiaries: MutableLiveData<BfsApps> by lazy {
        MutableLiveData<BfsApps>();
    }
    val removeBeneficiaries: MutableLiveData<String> by lazy {
        MutableLiveData<String>();
    }

    /**
     * Renaming the getter keeps it from clashing on the JVM with the explicit getErrorMessage()
     * below, which would otherwise have the same signature.
     */
    @get:JvmName("errorMessageHolder")
    val errorMessage: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Returns the same instance as errorMessage, so writes through either name reach the same
     * observers.
     */
    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }

    fun getBundles() {
        viewModelScope.launch {
            // The else branch catches any result that is neither ApiSuccess nor ApiError and turns
            // it into the generic message.
            when (val outcome = balanceService.getBalances()) {
                is ApiSuccess -> {
                    // Assigning value directly is valid here because viewModelScope runs on the
                    // main dispatcher.
                    balances.value = outcome.data.subscriber;
                }

                is ApiError -> {

                    getErrorMessage().value = outcome.message
                }
                else -> {
                    getErrorMessage().value = "Unable to process request at the moment. Please try again later"

                }

            }
        }
    }

    fun getBeneficiaries() {
        viewModelScope.launch {
            when (val outcome = bundleSharingService.beneficiaries()) {
                is ApiSuccess -> {
                    // Only the inner data object is published, not the whole response wrapper.
                    beneficiaries.value = outcome.data.data;
                }

                is ApiError -> {

                    getErrorMessage().value = outcome.message
                }
                else -> {
                    getErrorMessage().value = "Unable to process request at the moment. Please try again later"

                }

            }
        }
    }
    fun validate(otp: String, transactionId: String) {
        viewModelScope.launch {
            when (val outcome = bundleSharingService.validateBeneficiary(otp, transactionId)) {
                is ApiSuccess -> {
                    verifyBeneficiaries.value = BfsApps(200, outcome.data.message, true);
                }

                is ApiError -> {

                    getErrorMessage().value = outcome.message
                }
                else -> {
                    getErrorMessage().value = "Unable to process request at the moment. Please try again later"

                }

            }
        }
    }
    /**
     * On success, only the server's message text reaches removeBeneficiaries.
     */
    fun deleteBeneficiary(phone: String, cbsCode: String) {
        viewModelScope.launch {
            when (val outcome = bundleSharingService.removeBeneficiary(phone, cbsCode)) {
                is ApiSuccess -> {
                    removeBeneficiaries.value = outcome.data.message;
                }

                is ApiError -> {

                    getErrorMessage().value = outcome.message
                }
                else -> {
                    getErrorMessage().value = "Unable to process request at the moment. Please try again later"

                }

            }
        }
    }

    fun deleteParent(phone: String, cbsCode: String) {
        viewModelScope.launch {
            when (val outcome = bundleSharingService.removeParent(phone, cbsCode)) {
                is ApiSuccess -> {
                    verifyBeneficiaries.value = BfsApps(200, outcome.data.message, true);
                }

                is ApiError -> {

                    getErrorMessage().value = outcome.message
                }
                else -> {
                    getErrorMessage().value = "Unable to process request at the moment. Please try again later"

                }

            }
        }
    }

    /**
     * The arguments reach the repository in a different order: phone, cbsCode, amount, duration.
     * When called from onBundleSharingCreateBeneficiary with isUnlimited true, amount is 0.
     * Otherwise the typed text is parsed, so "500" arrives as 500. cbsCode is the string "null"
     * when MainActivity.bundle is null.
     */
    fun addBeneficiary(amount: Int, phone: String, cbsCode: String, duration: String) {
        viewModelScope.launch {
            when (val outcome = bundleSharingService.addBeneficiary(phone, cbsCode, amount, duration)) {
                is ApiSuccess -> {
                    // The TransData inside the response is posted as is, for the caller to read
                    // the outcome of the share.
                    addBeneficiaries.value = outcome.data.data;
                }

                is ApiError -> {
                    getErrorMessage().value = outcome.message
                }
                else -> {
                    getErrorMessage().value = "Unable to process request at the moment. Please try again later"

                }

            }
        }
    }

    /**
     * The Home tab's share of MainActivity.bundle (SingleBundleSharingActivity): the amount as typed,
     * none when unlimited, until expiray. The result comes as addBeneficiary's.
     */
    fun onBundleSharingCreateBeneficiary(type: Int, amount: String, msisdn: String, expiray: String, isUnlimited: Boolean) =
        addBeneficiary(if (isUnlimited) 0 else amount.toInt(), msisdn, MainActivity.bundle?.ocsCode.toString(), expiray)
}
