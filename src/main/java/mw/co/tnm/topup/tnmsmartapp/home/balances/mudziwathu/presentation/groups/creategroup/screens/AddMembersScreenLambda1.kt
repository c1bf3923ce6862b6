/*
 * Renders one lazy-list item with two stacked sections for adding members. The first shows the
 * default member, built from the phone number stored under PHONE_NUMBER_KEY in
 * SmartApp.preferences. The second is an ADDITIONAL MEMBERS section header followed by a small
 * gap. Nothing is passed in, and the number is read again each time the lambda composes.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup.SectionHeader
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

object AddMembersScreenLambda1 {
    val content: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier
        // First Column: default member header
        Column(modifier, verticalArrangement = Arrangement.Center) {
            val textColor = AppColors.textColor
            Text(
                "Default Member",
                style = TextStyle(color = textColor, fontSize = 15.sp, fontWeight = FontWeight.Bold),
            )
            // modifier is the bare Modifier, and each chained call such as height or padding
            // returns a new modifier built from that empty base. So the 10 dp height here does not
            // carry into the padding below or into the second Column.
            Spacer(modifier.height(10f.dp))
            val preferences = SmartApp.preferences
            val str: String? = if (preferences != null && preferences.contains("PHONE_NUMBER_KEY")) {
                preferences.getString("PHONE_NUMBER_KEY", null)
            } else {
                null
            }
            // A missing preferences object or key skips this row entirely instead of showing
            // "null". When a value is present, the row shows the number followed by " (You)",
            // indented 15 dp.
            if (str != null) {
                Text(
                    "$str (You)",
                    modifier.padding(start = 15f.dp),
                    style = TextStyle(color = textColor, fontSize = 15.sp, fontWeight = FontWeight.Normal),
                )
            }
        }
        // Second Column: additional members header
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            SectionHeader("ADDITIONAL MEMBERS")
            Spacer(modifier.height(5f.dp))
        }
    }
}
