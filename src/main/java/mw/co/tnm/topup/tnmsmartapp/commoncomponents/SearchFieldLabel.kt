package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Label of the search field: the label text in a style from the current
// typography.
internal class SearchFieldLabel(
    private val label: String,
) {
    val content: @Composable () -> Unit = {
        Text(
            label,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
