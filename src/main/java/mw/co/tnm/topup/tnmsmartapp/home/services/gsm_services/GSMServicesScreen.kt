/*
 * Renders the GSM service list in Compose, driven entirely by a GSMServiceState, and reports user
 * actions through a single event callback. GSMServicesScreen wraps the content in a
 * pull-to-refresh container whose spinner follows isLoading, and GSMServiceItem draws each row. A
 * pull sends GsmServicesSingletons.tertiary and a delete tap sends RemoveGsmService. Neither
 * changes state here, so the screen only updates when the caller passes in a new state.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.gsm_services

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.gsmservices.Service

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GSMServiceItem(
    service: Service,
    event: (GsmServicesComponent) -> Unit
) {
    ListItem(
        headlineContent = { Text(text = service.name) },
        supportingContent = { Text(text = service.status) },
        leadingContent = { Text(text = service.code.orEmpty()) },
        trailingContent = {
            IconButton(onClick = { event(RemoveGsmService(id = service.id.orEmpty(), code = service.code.orEmpty())) }) {
                Icon(imageVector = Icons.Default.Delete, contentDescription = null)
            }
        },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent)
    )
}

@Composable
fun GSMServicesScreen(
    state: GSMServiceState,
    event: (GsmServicesComponent) -> Unit
) {
    Column {
        // isRefreshing is set from isLoading on each recomposition, so the spinner stops once the
        // view model clears the flag.
        val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = state.isLoading)
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = { event(GsmServicesSingletons.tertiary) },
            indicator = { swipeState, trigger ->
                SwipeRefreshIndicator(state = swipeState, refreshTriggerDistance = trigger)
            }
        ) {
            // An empty list shows a bold, centred notice in place of the LazyColumn. It stays
            // inside SwipeRefresh, so the user can still pull to reload.
            if (state.services.isEmpty()) {
                Text(modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 16.dp),
                    fontWeight = FontWeight.Bold,
                    text = stringResource(id = R.string.no_services_found),
                    textAlign = TextAlign.Center)
            } else {
                LazyColumn {
                    items(items = state.services, itemContent = {
                        GSMServiceItem(service = it, event = event)
                    })
                }
            }
        }
    }
}
