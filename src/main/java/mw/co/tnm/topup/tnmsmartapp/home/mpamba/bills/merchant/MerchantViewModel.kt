/*
 * Drives a merchant payment screen by holding one MerchantState in a StateFlow that the UI
 * observes and changing it only through copy-based updates. UI input arrives through onEvent,
 * which edits form fields, toggles the scanner and PIN dialog, starts the camera, looks up a
 * merchant or submits a payment. A typed or scanned code goes to submitMerchantCode, which fetches
 * the merchant's KYC and moves to PAY_MERCHANT on success. The payment call reads code, amount,
 * description, PIN and scan flag from the current state, so those fields must be set before
 * PayMerchantAction. Each network call is wrapped in the loading flag, and failures are shown
 * through the error field.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemotePayMerchantRepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.TransfersRemoteSource
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.CameraController
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized

class MerchantViewModel(
    private val transfersRemoteSource: TransfersRemoteSource,
    private val remotePayMerchantRepository: RemotePayMerchantRepository,
    private val cameraController: CameraController
) : ViewModel() {

    /**
     * Kept private so that only this class can write the state; the UI receives the read-only view
     * below.
     */
    private val merchantState = MutableStateFlow(MerchantState())
    val state = merchantState.asStateFlow()


    /**
     * An empty code sets codeError and stops before any network call. Otherwise loading is turned
     * on before the coroutine starts and turned off after any of the three result branches.
     */
    private fun submitMerchantCode(merchantCode: String) {

        if (merchantCode.isEmpty()) merchantState.update { currentState ->
            currentState.copy(
                codeError = "Please enter merchant code"
            )
        }
        if (merchantCode.isEmpty()) return
        setLoading(true)
        //fetch merchant KYC details for the code
        viewModelScope.launch {
            // The "0" and "" arguments are passed as fixed values on every lookup.
            when (val result = transfersRemoteSource.getMerchantKyc(merchantCode, "0", "")) {
                is ApiError -> {
                    setError(result.message)
                }

                is ApiSuccess -> {
                    val name = result.data.kyc.fullName
                    // The scanner is hidden on any successful lookup, even when the merchant is
                    // rejected just below.
                    merchantState.update { currentState ->
                        currentState.copy(
                            showQrCodeScanner = false
                        )
                    }

                    // The match ignores case, so a name containing "Unverified" or "UNVERIFIED" is
                    // rejected; the name, code and screen are then left unchanged.
                    if (name.lowercase().contains("unverified"))
                        setError("Merchant is not verified")
                    else merchantState.update { currentState ->
                        currentState.copy(
                            merchantName = name,
                            merchantCode = merchantCode,
                            screens = MerchantScreens.PAY_MERCHANT
                        )
                    }
                }

                is Unauthorized -> {
                    setError(result.message)
                }
            }
            setLoading(false)
        }
    }

    fun setShowQrCodeScanner(showQrCodeScan: Boolean) {
        merchantState.update { currentState ->
            currentState.copy(
                showQrCodeScanner = showQrCodeScan
            )
        }
    }

    fun setScreens(screens: MerchantScreens) {
        merchantState.update { currentState ->
            currentState.copy(
                screens = screens
            )
        }
    }

    fun onEvent(event: MerchantOption) {
        when (event) {
            MerchantOptionItem.merchantOptionOne -> {

                // Marks the merchant code as not coming from a QR scan, which is later sent with
                // the payment.
                merchantState.update { currentState ->
                    currentState.copy(
                        isQrCodeScan = false
                    )
                }
            }

            MerchantOptionItem.merchantOptionTwo -> {
                // Clears the general error message.
                merchantState.update { currentState ->
                    currentState.copy(
                        error = ""
                    )
                }
            }

            is QrCodeScannerAction -> {
                // The callback receives the scanned text and flags the code as scanned before the
                // lookup, so a later payment reports it as a QR payment. The scanned code is
                // written into state only if the lookup succeeds.
                cameraController.startCamera(
                    event.context,
                    event.previewView,
                    event.lifecycleOwner
                ) { scannedQrCode ->
                    merchantState.update { currentState ->
                        currentState.copy(
                            isQrCodeScan = true
                        )
                    }
                    submitMerchantCode(scannedQrCode)
                }
            }

            is SetAmountAction -> {
                // An empty amount is ignored, so clearing the field keeps the previous amount in
                // state rather than blanking it.
                if (event.amount.isEmpty()) return
                merchantState.update { currentState ->
                    currentState.copy(
                        amount = event.amount
                    )
                }
            }

            is SetCodeAction -> {
                // Editing the code clears any earlier validation error.
                merchantState.update { currentState ->
                    currentState.copy(
                        codeError = "",
                        merchantCode = event.code
                    )
                }
            }

            is SetDescriptionAction -> {
                merchantState.update { currentState ->
                    currentState.copy(
                        description = event.description
                    )
                }
            }

            MerchantOptionItem.merchantOptionThree -> {
                merchantState.update { currentState ->
                    currentState.copy(
                        showPinDialog = false
                    )
                }
            }

            MerchantOptionItem.merchantOptionFour -> {
                merchantState.update { currentState ->
                    currentState.copy(
                        showQrCodeScanner = false
                    )
                }
            }

            MerchantOptionItem.merchantOptionFive -> {
                // Looks up the code the user typed, as stored by SetCodeAction.
                submitMerchantCode(state.value.merchantCode)
            }

            MerchantOptionItem.merchantOptionSix -> {
                merchantState.update { currentState ->
                    currentState.copy(
                        showQrCodeScanner = true
                    )
                }
            }

            MerchantOptionItem.merchantOptionSeven -> {
                merchantState.update { currentState ->
                    currentState.copy(
                        showPinDialog = true
                    )
                }
            }

            is SetPinAction -> {
                merchantState.update { currentState ->
                    currentState.copy(
                        pin = event.pin
                    )
                }
            }
            is PayMerchantAction -> {
                // The state is read when the request is built, so later edits do not affect a
                // payment that is already in flight.
                viewModelScope.launch {
                    setLoading(true)

                    when (val result = remotePayMerchantRepository.payMpambaMerchant(
                        state.value.merchantCode,
                        state.value.amount,
                        state.value.description,
                        state.value.pin,
                        state.value.isQrCodeScan
                    )) {
                        is ApiError -> {
                            setError(result.message)
                        }

                        is ApiSuccess -> {
                            // Success leaves the state unchanged except for loading and hands the
                            // response payload to the caller's callback.
                            event.onSuccess(result.data.data)
                        }

                        is Unauthorized -> {
                            setError(result.message)
                        }
                    }
                    setLoading(false)
                }
            }
        }
    }

    /**
     * Setting an empty message clears the error.
     */
    fun setError(msg: String) {
        merchantState.update { currentState ->
            currentState.copy(
                error = msg
            )
        }
    }
    /**
     * Both network paths set this to true before their request and back to false after it,
     * whatever the result.
     */
    fun setLoading(isLoading: Boolean) {
        merchantState.update { currentState ->
            currentState.copy(
                isLoading = isLoading
            )
        }
    }


}
