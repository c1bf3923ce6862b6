/*
 * Lays out a label and its value side by side in one full-width row. MemberLazyItem uses it for
 * the phone number line.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Renders a label ([text1]) followed by its value ([text2]) on one row.
 */
@Composable
internal fun MemberItem(
    text1: String,
    text2: String
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(text = text1)
        // The gap is fixed, so the value starts right after the label instead of lining up across
        // rows.
        Spacer(modifier = Modifier.width(5.dp))
        Text(text = text2)
    }
}
