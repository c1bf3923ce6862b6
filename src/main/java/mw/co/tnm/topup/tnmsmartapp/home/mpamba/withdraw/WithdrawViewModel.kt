/*
 * Runs the mpamba withdrawal requests against two remote sources and publishes their results as
 * LiveData for the screens to observe. getMerchantKyc and agentWithdraw post success into kyc or
 * withdraw, and every failure into errorMessage. The cash-out entry points share cashout, which
 * wraps each lookup in withdrawResult progress values and sends failures to mainError. For ATM
 * requests it keeps the last quoted arguments in quoted, so the same request must be sent twice
 * before it reaches kyc.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Data
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Kyc
import mw.co.tnm.topup.tnmsmartapp.data.remote.TransfersRemoteSource
import mw.co.tnm.topup.tnmsmartapp.data.remote.WithdrawRemoteSource
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized

@HiltViewModel
class WithdrawViewModel @Inject constructor(
    private val kycRepository: TransfersRemoteSource,
    private val withdrawRepository: WithdrawRemoteSource
) : ViewModel() {

    /**
     * Both getMerchantKyc and the cash-out path write here, so an observer sees agent details from
     * either flow.
     */
    val kyc by lazy { MutableLiveData<Kyc>() }

    val errorMessage by lazy { MutableLiveData<String>() }

    fun getMerchantKyc(code: String, amount: String, description: String) {
        viewModelScope.launch {
            // Any response that is neither ApiSuccess nor ApiError, such as Unauthorized, falls to
            // the else branch and gets a fixed message.
            when (val response = kycRepository.getMerchantKyc(code, amount, description)) {
                is ApiSuccess -> {
                    kyc.postValue(response.data.kyc)
                }
                is ApiError -> {
                    errorMessage.postValue(response.message)
                }
                else -> {
                    errorMessage.postValue("Cannot process your request at the moment")
                }
            }
        }
    }

    val withdraw by lazy { MutableLiveData<Data>() }

    fun agentWithdraw(
        agentCode: String,
        amount: String,
        description: String,
        accountName: String,
        pin: String
    ) {
        viewModelScope.launch {
            when (val response = withdrawRepository.agentWithdraw(
                agentCode, amount, description, accountName, pin
            )) {
                is ApiSuccess -> {
                    withdraw.postValue(response.data.data)
                }
                is ApiError -> {
                    errorMessage.postValue(response.message)
                }
                else -> {
                    errorMessage.postValue("Cannot process your request at the moment")
                }
            }
        }
    }

    /** The cash-out screens' request state; a found agent goes to [kyc], a refusal to mainErrorData. */
    val withdrawResult by lazy { MutableLiveData<Outcome<OperationResponse>>() }

    val kycResult by lazy { MutableLiveData<Outcome<KycReply>>() }

    private val mainError by lazy { MutableLiveData<MainError>() }

    fun mainErrorData(): LiveData<MainError> = mainError

    /** Looks the agent up for a cash-out of [amount] for [mobileReceiver]; the PIN is asked on confirming. */
    fun startAgentCashoutCreateUser(amount: String, mobileSender: String, mobileReceiver: String) =
        cashout(amount, mobileSender, mobileReceiver)

    /** The ATM screen waits for [kycResult]: its quote is confirmed first, the same form sent again goes on to [kyc]. */
    fun startAtmCashoutCreateUser(amount: String, mobileSender: String, mobileReceiver: String) =
        cashout(amount, mobileSender, mobileReceiver, listOf(amount, mobileSender, mobileReceiver))

    /**
     * Null means no ATM quote is pending; otherwise it holds the amount, sender and receiver of
     * the last quoted ATM request.
     */
    private var quoted: List<String>? = null

    private fun cashout(amount: String, agent: String, customer: String, atm: List<String>? = null) {
        // This uses value rather than postValue, so the progress flag is on before the coroutine
        // starts; it must therefore be called from the main thread.
        withdrawResult.value = Outcome.Progress(true)
        viewModelScope.launch {
            // agent fills the code slot of getMerchantKyc and customer fills its third slot.
            // Unauthorized becomes MainError code 401 and ApiError becomes code 0; any other
            // response type matches no branch and posts nothing except the closing progress value.
            when (val response = kycRepository.getMerchantKyc(agent, amount, customer)) {
                is ApiSuccess -> if (atm == null || atm == quoted) {
                    quoted = null
                    kyc.postValue(response.data.kyc)
                } else {
                    quoted = atm
                    val quote = response.data.kyc
                    kycResult.postValue(Outcome.Success(KycReply("Cash out K$amount at ${quote.fullName} for $customer? " +
                            "You pay ${quote.price} with the fee of ${quote.transactionFee}.", response.data.message)))
                }
                is Unauthorized -> mainError.postValue(MainError(401, response.message))
                is ApiError -> mainError.postValue(MainError(0, response.message))
            }
            withdrawResult.postValue(Outcome.Progress(false))
        }
    }
}
