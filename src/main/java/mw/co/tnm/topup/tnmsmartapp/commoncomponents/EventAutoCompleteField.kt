package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event.Event
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event.EventData

// The e-ticketing screen's form of autoCompleteField: the list offers the names of every event of
// the given groups (all of them while the field is empty, as the hint says) and picking one hands
// that event on. While readOnly nothing can be picked.
@Composable
fun autoCompleteField(
	items: List<EventData>,
	readOnly: Boolean,
	initialText: String,
	label: String,
	hint: String,
	onValueChange: (Event) -> Unit,
) {
	val text = remember(initialText) { mutableStateOf(initialText) }
	val events = items.flatMap { it.events }
	autoCompleteField(
		options = events.map { it.eventName },
		label = if (text.value.isEmpty()) hint else label,
		selected = text.value,
	) { name ->
		if (!readOnly) {
			text.value = name
			events.firstOrNull { it.eventName == name }?.let(onValueChange)
		}
	}
}
