/*
 * Hosts two routes on the given NavHostController, starting at the merchandise screen. Both
 * screens receive the same state and the same events callback, so they read one shared
 * SmileMerchandiseState. The collection screen reads a merchandise ID from its route path.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.SmileMerchandiseState
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise.CollectionScreen
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise.MerchandiseOption
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise.SmileMerchandiseScreen

@Composable
fun SmileRewardNavGraph(
    navHostController: NavHostController,
    state: SmileMerchandiseState,
    events: (MerchandiseOption) -> Unit,
    onBackPressed: () -> Unit
) {
    NavHost(navHostController, startDestination = "merchandise") {
        composable("merchandise") {
            // Back navigation from the start route is handed to the caller through onBackPressed.
            SmileMerchandiseScreen(navHostController, state, events, onBackNavigation = {
                onBackPressed.invoke()
            })
        }
        composable("collection-point/{merch-id}") {
            // The ID is nullable: CollectionScreen receives null if the arguments or the merch-id
            // entry are missing.
            CollectionScreen(navHostController, it.arguments?.getString("merch-id"), state, events)
        }
    }
}
