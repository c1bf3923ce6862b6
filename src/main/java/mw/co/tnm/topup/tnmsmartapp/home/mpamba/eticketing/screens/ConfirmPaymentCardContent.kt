/*
 * Renders the confirm-payment summary card from ETicketingState. A header row shows the customer's
 * name and phone number beside a fixed image, then a thin divider, then an amount row with the
 * selected category's price. The composable only reads state and sends no actions.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingState
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

@Composable
internal fun ConfirmPaymentCardContent(state: ETicketingState) {
    // The outer column pads 15dp on every side and leaves 10dp between the header row, the divider
    // and the amount row.
    Column(
        modifier = Modifier
            .padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Kotlin's toString on a null receiver yields the text "null". So when
                // customerData or fullName is missing, this label shows that word instead of being
                // empty.
                Text(
                    text = state.customerData?.fullName.toString(),
                    style = TextStyle(color = AppColors.highlight),
                )

                Text(
                    text = state.customerData?.phoneNumber.toString(),
                    style = TextStyle(color = AppColors.highlight, fontSize = 17.sp),
                    fontWeight = FontWeight.W600
                )
            }

            // This spacer is the only weighted child in the row, so it takes all the leftover
            // width and pushes the 45dp image to the far end.
            Spacer(modifier = Modifier.weight(0.5f))
            Image(painter = painterResource(id = R.drawable.rectangle), contentDescription = "",
                modifier = Modifier
                    .size(45.dp)
            )
        }
        Divider(thickness = 0.3.dp, color = AppColors.highlight)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "Amount",
                style = TextStyle(color = AppColors.highlight))

            Spacer(modifier = Modifier.weight(0.5f))
            // The price is inserted as it is, with no number formatting. A null selectedCategory
            // or price therefore shows as "MK null".
            Text(
                text = "MK ${state.selectedCategory?.price}",
                style = TextStyle(color = AppColors.primary, fontSize = 15.sp),
                fontWeight = FontWeight.W600
            )
        }
    }
}
