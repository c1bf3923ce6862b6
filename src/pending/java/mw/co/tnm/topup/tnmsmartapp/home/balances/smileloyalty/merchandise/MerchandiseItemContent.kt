package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.Merchandise

/**
 * Row content for one LazyColumn item. Each click handler it builds is bound to this merch.
 */
class MerchandiseItemContent(
    private val merch: Merchandise,
    private val events: (MerchandiseActionItem) -> Unit,
    private val navHostController: NavHostController
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skips only when the changed flags masked with 81 equal 16 and the composer allows
        // skipping. Otherwise it draws the row.
        if ((p3 and 81 != 16 || !p2.skipping)) {
            SmileMerchantItem(
                merch,
                MerchandiseCollectionClick(events, navHostController, merch),
                p2,
                8
            )
        } else {
            // Skipping must still close the group so the composer's group structure stays aligned.
            p2.skipToGroupEnd()
        }
    }
}
