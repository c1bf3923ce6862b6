/*
 * Lays out one stream card as a row: team one on the left, team two on the right, and a middle
 * column between them.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mw.co.tnm.topup.tnmsmartapp.data.models.streaming.Stream
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors
import java.text.SimpleDateFormat

/**
 * The middle column holds the live indicator, a bold "VS", and the kick-off time cut down to hours
 * and minutes.
 */
internal fun StreamingItemCardLambda(stream: Stream): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 5.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Team one's name is centred and padded by 10dp on each side, so it keeps clear of the
        // middle column.
        Text(
            text = stream.team_one.name,
            modifier = Modifier.padding(horizontal = 10.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 15.sp)
        )

        // The middle column is centred vertically in the row, and its children are centred
        // horizontally.
        Column(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .align(Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Only modifier and isLive are passed here, so the icon's colours come from
            // LiveStreamingIcon's own defaults.
            Row(verticalAlignment = Alignment.CenterVertically) {
                LiveStreamingIcon(
                    modifier = Modifier.width(35.dp),
                    isLive = stream.isLive
                )
            }

            // Two small gaps of 2dp and 5dp separate the icon from "VS" and "VS" from the time.
            Spacer(Modifier.height(2.dp))
            Text(
                text = "VS",
                style = TextStyle(color = AppColors.primary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            )
            Spacer(Modifier.height(5.dp))

            // start_date must have the shape "yyyy-MM-dd HH:mm:ss". Input that parse cannot read
            // makes it throw ParseException while this card is being composed.
            val inputFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val outputFormatter = SimpleDateFormat("HH:mm")
            // Both formatters use the device's default locale and time zone. The hour and minute
            // therefore come out as written; for example, a start_date ending in "18:30:00" shows
            // "18:30".
            val date = inputFormatter.parse(stream.start_date)
            val matchDate = outputFormatter.format(date)

            // The time is shown in bold in the highlight colour.
            Text(
                text = matchDate,
                style = TextStyle(color = AppColors.highlight, fontWeight = FontWeight.Bold)
            )

        }

        // Team two's name is styled the same as team one's, so the two sides look alike.
        Text(
            text = stream.team_two.name,
            modifier = Modifier.padding(horizontal = 10.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 15.sp)
        )
    }
}
