/*
 * Shows the default member in the group confirmation list as one full-width column: a bold
 * heading, the phone number stored under PHONE_NUMBER_KEY, a fixed role and a divider. The value
 * comes straight from SmartApp.preferences at composition, so the confirmation reflects whatever
 * is saved there at that moment.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.mwDivider
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

object ConfirmGroupDetailsScreenLambda1 {
    val content: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier
        val padding = 5f
        // Column layout emitted inline
        Column(modifier.fillMaxWidth().padding(vertical = padding.dp)) {
            val textColor = AppColors.textColor
            Text(
                "Default Member (You)",
                style = TextStyle(color = textColor, fontSize = 15.sp, fontWeight = FontWeight.Bold),
            )
            // The same padding value of 5 sets the column's vertical padding, this spacer's height
            // and the divider's vertical padding, so changing it moves all three together.
            Spacer(modifier.height(padding.dp))
            val phoneNumber = stringResource(R.string.phone_number)
            val preferences = SmartApp.preferences
            val parseField = if (preferences != null && preferences.contains("PHONE_NUMBER_KEY"))
                preferences.getString("PHONE_NUMBER_KEY", null) else null
            // parseField is null when preferences are missing or lack the key, and toString() then
            // passes the literal text "null" to MemberItem.
            MemberItem(
                phoneNumber,
                parseField.toString(),
            )
            MemberItem("Default Role", "Chairman")
            mwDivider(
                color = textColor,
                modifier = modifier.padding(vertical = padding.dp)
            )
        }
    }
}
