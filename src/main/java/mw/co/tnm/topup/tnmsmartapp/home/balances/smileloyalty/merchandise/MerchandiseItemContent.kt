/*
 * Renders one lazy-list row for a merchandise entry by passing the entry and a collection-point
 * click handler to SmileMerchantItem.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.Merchandise

class MerchandiseItemContent(
    private val merch: Merchandise,
    private val events: (MerchandiseOption) -> Unit,
    private val navHostController: NavHostController
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // The LazyItemScope argument is unused, and a new click handler is built on every call of
        // this composable.
        SmileMerchantItem(
            merch,
            MerchandiseCollectionClick(events, navHostController, merch)
        )
    }
}
