package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors
import java.util.Locale

// Suggestion popup: a Card as wide as the text field holding a LazyColumn of
// the options, filtered by the current text when that isn't empty.
internal class AutoCompleteDropdown(
    private val textFieldSize: MutableState<Size>,
    private val selected: String,
    private val options: List<String>,
    private val onSelect: (String) -> Unit,
    private val expanded: MutableState<Boolean>,
) {
    /**
     * The card is rebuilt from the captured fields on every call.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        Card(
            modifier = Modifier
                .padding(horizontal = 5f.dp)
                .width(with(LocalDensity.current) { textFieldSize.value.width.toDp() }),
            shape = RoundedCornerShape(10),
            colors = CardDefaults.cardColors(containerColor = AppColors.container),
        ) {
            LazyColumn(modifier = Modifier.heightIn(max = 150f.dp)) {
                val rows: List<String>
                val contentType: (Int) -> Any?
                // Empty text shows every option unfiltered. Any text narrows the
                // list, and with no matches the card holds zero rows.
                if (selected.length > 0) {
                    val filteredOptions = matchingOptions(options, selected)
                    rows = filteredOptions
                    contentType = { index: Int -> DefaultContentTypeFirst(filteredOptions[index]) }
                } else {
                    rows = options.toList()
                    contentType = { index: Int -> DefaultContentTypeSecond(rows[index]) }
                }
                // rows and contentType come from the same branch, so the count matches the
                // list being indexed.
                items(rows.size, null, contentType) { index ->
                    val title = rows[index]
                    // The handler is rebuilt when onSelect or expanded is a different object.
                    val onItemSelect = remember(onSelect, expanded) {
                        { picked: String ->
                            // onSelect runs before the list closes, so the caller sees the pick
                            // while the list is still open.
                            onSelect(picked)
                            expanded.value = false
                        }
                    }
                    DropdownMenuItem(text = { Text(title) }, onClick = { onItemSelect(title) })
                }
            }
        }
    }
}

// The options containing text, both sides lowercased with Locale.ROOT so the match does not
// change with the device language; the original casing, list order and duplicates are kept.
internal fun matchingOptions(options: List<String>, text: String): List<String> {
    val matches = ArrayList<String>()
    for (option in options) {
        if (option.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
            matches.add(option)
        }
    }
    return matches
}
