/*
 * Runs the Me2U airtime and bundle transfer flows and a balance lookup. Each remote call runs in
 * viewModelScope, and its outcome is published to LiveData fields that the UI observes. A transfer
 * starts with sendMoney or bundleMe2u, which post a TransData into me2u. The UI then passes a code
 * and transaction id to verify or verifyBundleMe2u, which post the status message into verifyMe2u,
 * and resendOtp can re-issue the code in between. Every failure path writes to the one shared
 * errorMessage, so that field alone does not show which call failed.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.StatusOnlyResponse
import mw.co.tnm.topup.tnmsmartapp.data.models.TransData
import mw.co.tnm.topup.tnmsmartapp.data.models.TransactionIdResponse
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.BalanceResponse
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Subscriber
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteAuthRepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBalancesRepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteMe2URepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized

class Me2UViewModel(
    private val balanceService: RemoteBalancesRepository,
    private val otpService: RemoteAuthRepository,
    private val me2uService: RemoteMe2URepository) : ViewModel() {
    /**
     * Both sendMoney and bundleMe2u write here, so an observer sees whichever of the two started
     * flows finished last.
     */
    val me2u: MutableLiveData<TransData> by lazy { MutableLiveData<TransData>() }
    /**
     * Both verify and verifyBundleMe2u write here, so the same observer handles both confirmation
     * results.
     */
    val verifyMe2u: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val balances: MutableLiveData<Subscriber> by
        lazy { MutableLiveData<Subscriber>() }
    val resendOtp: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * Holds either the server's message from ApiError or the fixed fallback text.
     */
    val errorMessage: MutableLiveData<String> by lazy { MutableLiveData<String>() }


    fun bundleMe2u(msisdn: String, cbsCode: String) {
        viewModelScope.launch {
            // The cast below assumes that a successful result for this call carries a
            // TransactionIdResponse; any other type throws ClassCastException inside the
            // coroutine.
            when (val response = me2uService.sendBundleMe2U(msisdn, cbsCode)) {
                is ApiSuccess -> {
                    // Setting value directly works because viewModelScope dispatches on the main
                    // thread.
                    me2u.value =
                        (response.data as TransactionIdResponse).data
                }
                is ApiError -> {
                    errorMessage.value = response.message
                }
                is Unauthorized -> {
                    // Unauthorized is reported with the generic text only; no re-login or session
                    // handling happens here.
                    errorMessage.value = "Unable to process request at the moment. Please try again later"
                }
            }
        }
    }

    /**
     * Despite its name, this fetches balances and publishes only the subscriber part of the
     * response.
     */
    fun getBundles() {
        viewModelScope.launch {
            when (val response = balanceService.getBalances()) {
                is ApiSuccess -> {
                    balances.value =
                        (response.data as BalanceResponse).subscriber
                }
                is ApiError -> {
                    errorMessage.value = response.message
                }
                else -> {
                    errorMessage.value = "Unable to process request at the moment. Please try again later"
                }
            }
        }
    }

    /**
     * Uses the auth repository rather than the Me2U one, and reports the server's status message
     * on success.
     */
    fun resendOtp(transactionId: String) {
        viewModelScope.launch {
            when (val response = otpService.resendOtpGeneral(transactionId)) {
                is ApiSuccess -> {
                    resendOtp.value =
                        (response.data as StatusOnlyResponse).message
                }
                is ApiError -> {
                    errorMessage.value = response.message
                }
                is Unauthorized -> {
                    errorMessage.value = "Unable to process request at the moment. Please try again later"
                }
            }
        }
    }


    fun sendMoney(phone: String, amount: String) {
        viewModelScope.launch {
            when (val response = me2uService.me2u(phone, amount)) {
                is ApiSuccess -> {
                    me2u.value =
                        (response.data as TransactionIdResponse).data
                }
                is ApiError -> {
                    errorMessage.value = response.message
                }
                else -> {
                    errorMessage.value = "Unable to process request at the moment. Please try again later"
                }
            }
        }
    }

    /**
     * Confirms a sendMoney transfer; the transactionId must come from the TransData posted to
     * me2u.
     */
    fun verify(code: String, transactionId: String) {
        viewModelScope.launch {
            when (val response = me2uService.me2uVerify(code, transactionId)) {
                is ApiSuccess -> {
                    verifyMe2u.value =
                        (response.data as StatusOnlyResponse).message
                }
                is ApiError -> {
                    errorMessage.value = response.message
                }
                else -> {
                    errorMessage.value = "Unable to process request at the moment. Please try again later"
                }
            }
        }
    }

    /**
     * The bundle counterpart of verify, and it posts into the same verifyMe2u field.
     */
    fun verifyBundleMe2u(code: String, transactionId: String) {
        viewModelScope.launch {
            when (val response = me2uService.verifyBundleMe2U(code, transactionId)) {
                is ApiSuccess -> {
                    verifyMe2u.value =
                        (response.data as StatusOnlyResponse).message
                }
                is ApiError -> {
                    errorMessage.value = response.message
                }
                is Unauthorized -> {
                    errorMessage.value = "Unable to process request at the moment. Please try again later"
                }
            }
        }
    }
}
