/*
 * Draws one merchandise card as a padded, full-width row. A small image sits on the left, the name
 * sits over the description in a column that takes the remaining width, and the points label sits
 * on the right. It reads only the merchandise fields it shows and keeps no state of its own.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import coil.compose.rememberAsyncImagePainter
import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.Merchandise
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

class SmileMerchantItemCard(private val merch: Merchandise) :
    (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // The row is drawn when p3 and 81 is not 16 or the composer is not skipping; otherwise
        // skipToGroupEnd leaves the earlier content in place.
        if ((p3 and 81 != 16 || !p2.skipping)) {
            Row(
                modifier = Modifier
                    .padding(12.dp, 12.dp)
                    .fillMaxWidth()
            ) {
                // Uses the first media entry. An empty media list gives a null URL and no image.
                val imageUrl = merch.media.firstOrNull()?.original_url

                // The image is loaded asynchronously from the URL, drawn 35 dp square, with 10 dp
                // of space before the text.
                Image(
                    painter = rememberAsyncImagePainter(imageUrl),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .size(35.dp)
                )

                val name = merch.name
                val description = merch.description
                // Points get a fixed suffix, so 250 points reads "250 Points".
                val pointText = "${merch.points} Points"

                val nameTextStyle = TextStyle(
                    color = AppColors.itemText,
                    fontSize = 15.sp
                )

                // Same colour and size as the name style, but with an explicit normal weight; the
                // points label reuses it.
                val descTextStyle = TextStyle(
                    color = AppColors.itemText,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal
                )

                // Weight 1 makes this column take all the width left after the image and points
                // label, which pushes the points to the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = name,
                        style = nameTextStyle
                    )

                    Spacer(modifier = Modifier.height(5.dp))

                    Text(
                        text = description,
                        style = descTextStyle
                    )
                }

                Text(
                    text = pointText,
                    modifier = Modifier.padding(start = 10.dp),
                    style = descTextStyle
                )
            }

        } else {
            p2.skipToGroupEnd()
        }
    }
}
