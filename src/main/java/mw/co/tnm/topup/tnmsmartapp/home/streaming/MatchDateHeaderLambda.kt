/*
 * Renders the header placed above each date's group of streams in the lazy list: the date on a
 * container-coloured full-width row, then a gap.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * The matchDate string is shown exactly as given, with no parsing or reformatting.
 */
internal fun MatchDateHeaderLambda(matchDate: String): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier
            .background(AppColors.container)
            .padding(10.dp)
            .fillMaxWidth()
    ) {
        // The date text uses the highlight colour, which sets it apart from the container
        // background set on the row.
        Text(
            text = matchDate,
            style = TextStyle(color = AppColors.highlight)
        )
    }
    Spacer(Modifier.height(10.dp))
}
