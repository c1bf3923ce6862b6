/*
 * Draws a tappable loyalty-points card from one SmileBalance. It shows the name upper-cased as a
 * title, a reward image beside a "Your Points" label with the leading word of the value, and a
 * REDEEM label pushed to the right edge. Any tap on the card calls the caller's onClick, and the
 * card holds no state of its own.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.SmileBalance

import mw.co.tnm.topup.tnmsmartapp.theme.BalanceTitleColor
import mw.co.tnm.topup.tnmsmartapp.theme.VeryLightGrey

/**
 * The signature allows a null balance, but the body needs both the balance and its name to be
 * non-null.
 */
@Composable
fun SmileLoyaltyCard(balance: SmileBalance?, onClick:()->Unit) {

    // The 12dp top padding spaces the card from whatever sits above it.
    Column(
        modifier = Modifier
            .padding( top = 12.dp)
    ) {

        // Because clickable follows the 1dp padding, the tap region is the card area inside that
        // margin. The REDEEM text has no handler of its own and is reached through this one.
        ElevatedCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(1.dp)
                .clickable(
                    onClick = { onClick()}
                ),
            shape = RoundedCornerShape(4.dp),
            colors = CardDefaults.elevatedCardColors(

                containerColor = MaterialTheme.colorScheme.primary

            ) ){
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 18.dp, vertical = 15.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The !! throws if balance or its name is null. After this line balance is
                    // smart-cast to non-null, so the points Text below reads balance.value without
                    // a safe call.
                    Text(text = balance?.name!!.uppercase(),
                        style =  TextStyle(
                            color = BalanceTitleColor,
                        ))

                    Spacer(modifier = Modifier.height(10.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.smile_reward),
                            contentDescription = "Loyalty box",
                            modifier = Modifier.size(60.dp)
                        )

                        Spacer(modifier = Modifier.width(20.dp))

                        // For a value of "1500 points" the large text shows "1500". A value with
                        // no space shows whole, and one starting with a space shows an empty
                        // string, because split keeps the leading empty element.
                        Column(
                            horizontalAlignment = Alignment.Start
                        ) {

                            Text(
                                text ="Your Points",
                                style = TextStyle(
                                    color = Color(0xFFBE7C00)
                                )
                            )

                            // the point count is the first word of the value
                            Text(
                                text = balance.value.split(Regex(" "))[0],
                                style = TextStyle(
                                    color = VeryLightGrey,
                                    fontSize = 20.sp
                                )
                            )
                        }

                    }
                }

                // The weighted spacer takes all width left in the card, so REDEEM stays at the
                // right end however short the name or points are.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = "REDEEM",
                    modifier = Modifier
                        .padding(end = 18.dp),

                    style = TextStyle(
                        color = VeryLightGrey,
                    )
                )
            }
        }
    }
}
