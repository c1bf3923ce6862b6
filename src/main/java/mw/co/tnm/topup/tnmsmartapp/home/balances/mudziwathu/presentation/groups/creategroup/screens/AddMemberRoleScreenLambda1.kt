/*
 * Builds one lazy-list item that shows the current user as the default group member: a bold
 * heading, the stored phone number, a fixed role and a closing divider. The phone number is read
 * from SmartApp.preferences each time the lambda composes rather than passed in, so the item takes
 * no parameters and holds no state of its own.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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

object AddMemberRoleScreenLambda1 {
    val content: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier
        // Column layout emitted inline
        Column(modifier.fillMaxWidth()) {
            val textColor = AppColors.textColor
            Text(
                "Default Member (You)",
                style = TextStyle(color = textColor, fontSize = 15.sp, fontWeight = FontWeight.Bold),
            )
            val phoneNumber = stringResource(R.string.phone_number)
            val preferences = SmartApp.preferences
            // The key is read only when preferences exist and contain it. Otherwise the value is
            // null, and toString() turns that into the text "null", so MemberItem always receives
            // a non-null String.
            val str = (if (preferences != null && preferences.contains("PHONE_NUMBER_KEY"))
                preferences.getString("PHONE_NUMBER_KEY", null) else null).toString()
            MemberItem(phoneNumber, str)
            MemberItem("Default Role", "Chairperson")
            mwDivider(
                thickness = 0.5f, color = textColor,
                modifier = modifier.padding(vertical = 10f.dp)
            )
        }
    }
}
