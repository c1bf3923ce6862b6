/*
 * Fills a lazy list with one item per entry of state.merchandise, in list order, each drawn by
 * MerchandiseItemContent with the shared events callback and navigation controller.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.SmileMerchandiseState

class MerchandiseListBuilder(
    private val state: SmileMerchandiseState,
    private val events: (MerchandiseOption) -> Unit,
    private val navHostController: NavHostController
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {
        state.merchandise.forEach { merch ->

            // Reads the first media entry; any failure is ignored here.
            try {
                merch.media[0].original_url
            } catch (ex: Exception) {
            }

            // An empty merchandise list adds no items, so the list stays blank.
            p1.item {
                MerchandiseItemContent(merch, events, navHostController)(this)
            }
        }
    }

}
