/*
 * Draws the merchant card from a MerchantState: a row with the merchant name and code stacked on
 * the left and a store icon on the right.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import mw.co.tnm.topup.tnmsmartapp.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal class MerchantCardContent(
    private val state: MerchantState
) {
    @Composable
    operator fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column all width left after the image, so the icon stays
            // at the row's end.
            Column(modifier = Modifier.padding(10.dp).weight(1f)) {
                // Sample values are shown while the fields are empty
                Text(text = state.merchantName.ifEmpty { "Jane Doe" })
                Text(
                    text = state.merchantCode.ifEmpty { "123456" },
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // size(50.dp) comes before padding(10.dp), so the box is 50dp and the drawn icon 30dp;
            // a null contentDescription marks it as decorative.
            Image(
                painter = painterResource(id = R.drawable.merchant_store),
                contentDescription = null,
                modifier = Modifier.size(50.dp).padding(10.dp)
            )
        }
    }
}
