/*
 * Renders a pull-to-refresh list of GSM services, where each row shows a service's name, coloured
 * status, icon and an on/off switch. GSMServicesScreen reads the loading flag and the service list
 * from GSMServicesState and hands each Service to GSMServiceItem. User actions travel back up as
 * GSMServiceEvent values through the event callback, so neither composable keeps service data of
 * its own. Refreshes, activations and deactivations show on screen only once the caller supplies a
 * new state.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.gsm_services

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import gsmservices.GSMServiceEvent
import gsmservices.GSMServicesState

import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.gsmservices.Service

import theme.SPGreenDark

/**
 * The row's look comes entirely from service.status, compared case-sensitively with "active". For
 * example, "active" gives green text and a checked switch, while "inactive" or "Active" gives red
 * text and an unchecked one. Tapping the switch only emits an event, so it flips visibly only when
 * an updated Service arrives.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GSMServiceItem(service: Service, event: (GSMServiceEvent) -> Unit) {
    ListItem(
        headlineContent = {
            Text(text = service.name)
        },
        supportingContent = {
            Text(
                text = service.status,
                color = if (service.status == "active") SPGreenDark else Color.Red
            )
        },
        leadingContent = {
            val icon = when (service.name) {
                "5G" -> R.drawable.final_5g_icon
                "4G" -> R.drawable.final_4g_icon
                "Roaming" -> R.drawable.roaming_icon
                else -> R.drawable.final_4g_icon
            }
            Image(
                painter = painterResource(id = icon),
                contentDescription = "4gIcon",
                modifier = Modifier
                    .height(35.dp)
                    .width(60.dp)
            )
        },
        trailingContent = {

            val isChecked = service.status == "active"
            Switch(
                checked = isChecked,
                onCheckedChange = { checked ->
                    if (!checked) {
                        // Deactivation needs both id and code, and a null in either throws a
                        // NullPointerException when the user turns the switch off.
                        event(GSMServiceEvent.DeactivateService(service.id!!, service.code!!))
                    } else if (checked) {
                        // Activation sends only the code, so a service with a null id can still be
                        // switched on but not off.
                        event(GSMServiceEvent.ActivateService(service.code!!))
                    }
                },
                enabled = true,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = SPGreenDark,
                    checkedTrackColor = SPGreenDark.copy(alpha = 0.3f),
                    checkedBorderColor = Color.Transparent,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = Color.LightGray,
                    uncheckedBorderColor = Color.Transparent
                ),
                modifier = Modifier.scale(.8f)
            )

        },
        colors = ListItemDefaults.colors(
            containerColor = Color.White
        ),
    )
}

@Composable
fun GSMServicesScreen(state: GSMServicesState, event: (GSMServiceEvent) -> Unit){
    Column {

        // The indicator follows state.isLoading, so the spinner keeps turning until the caller
        // sets isLoading back to false.
        val swipeState = rememberSwipeRefreshState(isRefreshing = state.isLoading)

        SwipeRefresh(
            state = swipeState,
            onRefresh = { event(GSMServiceEvent.RefreshService) },
            indicator = { refreshState, trigger ->
                SwipeRefreshIndicator(state = refreshState, refreshTriggerDistance = trigger)
            }) {

            LazyColumn(modifier = Modifier.fillMaxSize(1f)
            ) {
                // All services are laid out inside a single lazy item
                item {
                    // Every row is composed at once, with no per-row keys or recycling, so a long
                    // list is built in full. An empty list leaves only the refresh indicator.
                    for (service in state.services) {
                        GSMServiceItem(service = service, event = event)
                    }
                }
            }
        }
    }
}
