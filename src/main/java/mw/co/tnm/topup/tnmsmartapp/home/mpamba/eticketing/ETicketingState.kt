package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

import androidx.compose.runtime.snapshots.SnapshotStateMap

import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event.Event
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.eventcategories.EventCategoryData
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.validate.CustomerData

/**
 * Empty success or error means no dialog; non-empty shows one. Category lists sit in a snapshot
 * map keyed by String, so Compose sees changes.
 */
data class ETicketingState(

	val isLoading: Boolean,
	val success: String,
	val error: String,

	val phoneNumber: String,
	val pin: String,

	val selectedEvent: Event?,
	val selectedCategory: EventCategoryData?,

	val customerData: CustomerData?,
	val eventsData: List<Event>,
	val eventsCategoriesMap: SnapshotStateMap<String, List<EventCategoryData>>,

	val screen: TicketingScreens
)
