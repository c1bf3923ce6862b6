/*
 * Holds the e-ticketing flow's UI state in one StateFlow and fills it from the remote repository.
 * Events load from init. Categories are fetched per event into a Compose state map. validate
 * checks the phone number and moves to the confirm step, and buyTicket pays with the chosen event,
 * category and PIN. Each repository call runs in viewModelScope, reports failures through the
 * error field and clears the loading flag when it finishes.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Data
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event.Event
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteETicketingRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.ConfirmPayActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ETicketingViewModel(val repository: RemoteETicketingRepository) : ViewModel() {

    /**
     * Internal rather than private, so code in the same module can write to it; nothing here sets
     * phoneNumber, pin, selectedEvent or selectedCategory, so they must be written through it
     * before validate or buyTicket run.
     */
    internal val mutableState =
        MutableStateFlow(
            ETicketingState(
                isLoading = false,
                success = "",
                error = "",
                phoneNumber = "",
                pin = "",
                selectedEvent = null,
                selectedCategory = null,
                customerData = null,
                eventsData = emptyList(),
                eventsCategoriesMap = mutableStateMapOf(),
                screen = TicketingScreens.E_TICKETS_SCREEN
            )
        )
    val state = mutableState.asStateFlow()

    /**
     * Changes only error; success, loading and screen keep their values.
     */
    private fun showError(msg: String) {
        mutableState.update {
            it.copy(error = msg)
        }
    }

    fun setLoading(loading: Boolean) {
        mutableState.update {
            it.copy(isLoading = loading)
        }
    }

    fun navigateTo(screens: TicketingScreens) {
        mutableState.update {
            it.copy(screen = screens)
        }
    }

    /**
     * Placed after mutableState because property initialisers and init blocks run in source order,
     * so getEvents finds the StateFlow already built.
     */
    init {
        getEvents()
    }

    /**
     * Needs selectedEvent and selectedCategory set, or the !! reads throw inside the coroutine;
     * createReceipt runs only when success is non-empty after the call.
     */
    fun buyTicket(createReceipt: () -> Unit) {
        viewModelScope.launch {
            val result = repository.payTicket(
                pin = state.value.pin,
                eventCode = state.value.selectedEvent!!.eventCode,
                categoryCode = state.value.selectedCategory!!.categoryCode
            )

            when (result) {
                is ApiError -> {
                    showError(result.message)
                }

                is Unauthorized -> {
                    showError(result.message)
                }

                is ApiSuccess -> {
                    mutableState.update {
                        it.copy(success = result.data.message)
                    }
                }
            }

            setLoading(false)
            // Success is read back from state here, so any non-empty success value lets the
            // receipt step run.
            if (state.value.success.isNotEmpty()) {
                // Passes the receipt details through ConfirmPayActivity's shared paymentData
                // field; a category price of 50 gives the text "K 50", and the date uses a
                // year-month-day pattern in the US locale.
                ConfirmPayActivity.paymentData = Data(
                        description = "Account",
                        token = "",
                        amount = state.value.selectedCategory!!.price,
                        price = "K ${state.value.selectedCategory!!.price}",
                        account = state.value.phoneNumber,
                        msisdn = state.value.phoneNumber,
                        date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()),
                        transactionId = "",
                        transactionFee = "K0.00",
                        cashoutFee = "K0.00",
                        transactionFeeRaw = 0.0,
                        cashoutFeeRaw = 0.0
                    )
                createReceipt()
            }
        }
    }

    fun getEventCategories(event: Event) {
        viewModelScope.launch {
            val result = repository.getEventCategories(event.eventCode)
            when (result) {
                is ApiError -> showError(result.message)
                is Unauthorized -> showError(result.message)
                is ApiSuccess -> {
                    // The map comes from mutableStateMapOf, so Compose sees this put even though
                    // state is not copied.
                    state.value.eventsCategoriesMap.put(event, result.data.eventCategoriesData)
                }
            }
            setLoading(false)
        }
    }

    fun getEvents() {
        viewModelScope.launch {
            // Only getEvents sets loading to true itself; the other calls just clear it, so their
            // callers set it first.
            setLoading(true)
            val result = repository.getEvents()
            when (result) {
                is ApiError -> {
                    showError(result.message)
                }

                is Unauthorized -> {
                    showError(result.message)
                }

                is ApiSuccess -> {
                    mutableState.update {
                        it.copy(eventsData = result.data.eventsData)
                    }

                    // Flattens the events of every group; each event's entry is reset to an empty
                    // list, so calling getEvents again drops categories fetched earlier.
                    result.data.eventsData.flatMap {
                        it.events
                    }.forEach { event ->
                        //start each event with an empty categories list
                        state.value.eventsCategoriesMap[event] = listOf()
                    }
                }
            }
            setLoading(false)
        }
    }

    fun validate() {
        viewModelScope.launch {
            val result = repository.validateCustomer(state.value.phoneNumber)

            when (result) {
                is ApiError -> {
                    showError(result.message)
                }

                is Unauthorized -> {
                    showError(result.message)
                }

                is ApiSuccess -> {

                    mutableState.update {

                        it.copy(
                            customerData = result.data.customerData,
                        )
                    }
                    // Moves to the confirm step only on success; after an error the screen stays
                    // where it was.
                    navigateTo(TicketingScreens.CONFIRM_SCREEN)

                }
            }
            setLoading(false)
        }
    }
}
