/*
 * Renders the full-width Cancel button at the end of the member role list, followed by a 15 dp
 * spacer. A click pops the navigation back stack through NavigateBackClick.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupState
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

@Composable
internal fun CancelButtonItem(
    state: RegisterGroupState,
    navHostController: NavHostController?
) {
    // Enabled only when the group name is non-empty and the terms are accepted. With a null
    // navHostController the click does nothing.
    mw.co.tnm.topup.tnmsmartapp.commoncomponents.outlinedButton(
        modifier = Modifier.fillMaxWidth(),
        text = "Cancel",
        color = AppColors.White,
        isEnabled = state.groupName.isNotEmpty() && state.termsAccepted,
        onClick = NavigateBackClick(
            navHostController = navHostController
        )
    )
    Spacer(Modifier.height(15.dp))
}
