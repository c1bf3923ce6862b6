/*
 * Turns each ETicketingAction from the screen into view model calls or direct updates of
 * viewModel.mutableState. Actions that start a request (buying, fetching categories, validating)
 * set the loading flag before the call. Back presses step the screen backwards from confirm to
 * phone number to e-tickets, and from e-tickets the supplied onBackPressed callback runs.
 * Unmatched actions are ignored.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

import kotlinx.coroutines.flow.update

class ETicketingEventHandler(private val viewModel: ETicketingViewModel) {

    fun onEvent(
        event: ETicketingAction
    ) {
        when (event) {
            is BuyTicket -> {
                viewModel.setLoading(true)
                viewModel.buyTicket(event.createReceipt)
            }

            is GetEventCategories -> {
                // The event must already be a key in eventsCategoriesMap, otherwise events is null
                // and the !! throws a NullPointerException.
                val events = viewModel.state.value.eventsCategoriesMap[event.event]
                // Categories are fetched only once per event
                if (events!!.isEmpty()) {
                    viewModel.setLoading(true)
                    viewModel.getEventCategories(event.event)
                }
            }

            is OnBackPressed -> {
                when (viewModel.state.value.screen) {
                    TicketingScreens.E_TICKETS_SCREEN -> event.onBackPressed()
                    TicketingScreens.PHONE_NUMBER_SCREEN -> {
                        viewModel.mutableState.update { it.copy(screen = TicketingScreens.E_TICKETS_SCREEN) }
                    }

                    TicketingScreens.CONFIRM_SCREEN -> {
                        viewModel.mutableState.update { it.copy(screen = TicketingScreens.PHONE_NUMBER_SCREEN) }
                    }

                    else -> {}
                }
            }

            is SetPhoneNumber -> {
                // Longer inputs are dropped and state keeps the last accepted value, so a
                // 17-character paste leaves the previous number unchanged.
                if (event.number.length <= 16) {
                    viewModel.mutableState.update { it.copy(phoneNumber = event.number) }
                }
            }

            is SetPin -> {
                viewModel.mutableState.update { it.copy(pin = event.pin) }
            }

            is SetSelectedEventAndCategory -> {
                viewModel.mutableState.update {
                    it.copy(
                        selectedEvent = event.event,
                        selectedCategory = event.category
                    )
                }

                // The selection is stored first, so state already holds it when the screen
                // changes.
                viewModel.navigateTo(TicketingScreens.PHONE_NUMBER_SCREEN)
            }

            // NAVIGATE_BACK and DISMISS only reset the success and error texts to empty strings;
            // they change no screen.
            ETicketingActions.NAVIGATE_BACK -> {
                viewModel.mutableState.update { it.copy(success = "") }
            }

            ETicketingActions.DISMISS -> {
                viewModel.mutableState.update { it.copy(error = "") }
            }

            ETicketingActions.CONFIRM -> {
                // CONFIRM reloads the events list without setting the loading flag first, unlike
                // the other requests here.
                viewModel.getEvents()
            }

            ETicketingActions.PROCEED -> {
                viewModel.setLoading(true)
                viewModel.validate()
            }

            else -> {}
        }
    }
}
