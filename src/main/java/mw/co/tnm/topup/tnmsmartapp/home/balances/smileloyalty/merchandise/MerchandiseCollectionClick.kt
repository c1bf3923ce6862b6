/*
 * Handles a tap on one merchandise entry by sending three events in order, then navigating to that
 * entry's collection-point route.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.Merchandise

class MerchandiseCollectionClick(
    private val events: (MerchandiseOption) -> Unit,
    private val navHostController: NavHostController,
    private val merch: Merchandise
) : () -> Unit {
    override fun invoke() {
        events(SelectMerch(merch.id.toString()))
        events(SetMerchColors(merch.id.toString()))
        events(MerchandiseActionItem.merchandiseOptionThird)
        // The route is "collection-point/" plus the id, so an id of 42 gives
        // "collection-point/42".
        navHostController.navigate("collection-point${"/${merch.id.toString()}"}")
    }
}
