/*
 * Holds CollectionScreen's navigation controller, merchandise id, state and event handler so the
 * screen can be called again later with whatever Composer is supplied.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.SmileMerchandiseState

internal class CollectionScreenContentLambda(
    private val navHostController: NavHostController,
    private val merchId: String,
    private val state: SmileMerchandiseState,
    private val events: (MerchandiseOption) -> Unit,
    private val `$changed`: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming p2 is not used; the stored change flags are reused with their lowest bit forced
     * on by or 0x1.
     */
    override fun invoke(p1: Composer, p2: Int) = CollectionScreen(navHostController, merchId,
        state, events, p1, `$changed` or 0x1)
}
