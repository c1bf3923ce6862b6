/*
 * Runs session-management network calls in viewModelScope and publishes each outcome to LiveData
 * for the settings screen. Each method launches a coroutine, calls a remote source, then branches
 * on ApiError, ApiSuccess or Unauthorized. Both failure kinds write their message to the one
 * shared error LiveData. Success casts the data to the expected response type and posts it to a
 * LiveData belonging to that method. Logging out one session takes two steps: logoutFromSession
 * yields a transaction id, which is then passed to verifyLogoutFromSession with a pin, or to
 * resendOtp.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.sessions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.StatusOnlyResponse
import mw.co.tnm.topup.tnmsmartapp.data.models.TransactionIdResponse
import mw.co.tnm.topup.tnmsmartapp.data.models.sessions.Session
import mw.co.tnm.topup.tnmsmartapp.data.models.sessions.SessionsResponse
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteAuthRepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.SessionRemoteSource
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.AppUtils
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized

class SessionsViewModel(val sessionsApi: SessionRemoteSource, val otpApi: RemoteAuthRepository) :
    ViewModel() {

    /**
     * These holders are public and mutable, so observers read them directly; each is created on
     * first access.
     */
    val _sessions by lazy { MutableLiveData<List<Session>>() }
    val _logout by lazy { MutableLiveData<Map<String, String>>() }
    val _logoutAll by lazy { MutableLiveData<String>() }
    val _verify by lazy { MutableLiveData<String?>() }
    val _resend by lazy { MutableLiveData<String?>() }
    /**
     * Every call reports failures here, so an observer cannot tell from this value alone which
     * request failed.
     */
    private val _error by lazy { MutableLiveData<String?>() }

    fun getErrorLiveData(): MutableLiveData<String?> {
        return _error
    }

    fun getSessions() {
        viewModelScope.launch {
            val response = sessionsApi.getSessions()
            when (response) {
                is ApiError -> {
                    getErrorLiveData().value = response.message
                }
                is ApiSuccess -> {
                    // If the success data is not a SessionsResponse, this cast throws inside the
                    // coroutine and nothing is posted.
                    _sessions.value = (response.data as SessionsResponse).sessions
                }
                is Unauthorized -> {
                    getErrorLiveData().value = response.message
                }
            }
        }
    }



    fun logoutFromSession(session: Session) {
        viewModelScope.launch {
            val response = sessionsApi.logoutFromSession(session.token_id.toString())
            when (response) {
                is ApiError -> {
                    getErrorLiveData().value = response.message
                }
                is ApiSuccess -> {
                    // Observers must read the keys "p_number" and "t_id". For example, a session
                    // with active_msisdn X that returns transaction id T posts {p_number=X,
                    // t_id=T}. T is the id to hand to verifyLogoutFromSession or resendOtp.
                    _logout.value = mapOf(
                        Pair(
                            "p_number",
                            session.active_msisdn
                        ),
                        Pair(
                            "t_id",
                            (response.data as TransactionIdResponse).data.transactionId
                        )
                    )
                }
                is Unauthorized -> {
                    getErrorLiveData().value = response.message
                }
            }
        }
    }

    fun verifyLogoutFromSession(pin: String, transactionId: String) {
        viewModelScope.launch {
            val response = sessionsApi.verifyLogoutFromSession(pin, transactionId)
            when (response) {
                is ApiError -> {
                    getErrorLiveData().value = response.message
                }
                is ApiSuccess -> {
                    // The posted message may be null, because this holder is typed String?.
                    _verify.value = (response.data as StatusOnlyResponse).message
                }
                is Unauthorized -> {
                    getErrorLiveData().value = response.message
                }
            }
        }
    }

    fun resendOtp(transactionId: String) {
        viewModelScope.launch {
            // This call goes to the auth repository, not the sessions source, but its result still
            // reports through the shared error holder.
            val response = otpApi.resendOtpGeneral(transactionId)
            when (response) {
                is ApiError -> {
                    getErrorLiveData().value = response.message
                }
                is ApiSuccess -> {
                    _resend.value = (response.data as StatusOnlyResponse).message
                }
                is Unauthorized -> {
                    getErrorLiveData().value = response.message
                }
            }
        }
    }

    /**
     * Needs no transaction id or pin, unlike the single-session flow.
     */
    fun logoutAllSessions() {
        viewModelScope.launch {
            val response = sessionsApi.logoutAllSessions()
            when (response) {
                is ApiError -> {
                    getErrorLiveData().value = response.message
                }
                is ApiSuccess -> {
                    // Only the server's status message is kept; the session list is not refreshed
                    // here.
                    _logoutAll.value = (response.data as StatusOnlyResponse).message
                }
                is Unauthorized -> {
                    getErrorLiveData().value = response.message
                }
            }
        }
    }
}
