/*
 * A suspending block that ignores the coroutine scope it receives and sends the second merchandise
 * option event once per call.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import kotlinx.coroutines.CoroutineScope

class MerchandiseEventsEffect(private val events: (MerchandiseActionItem) -> Unit) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        events(MerchandiseActionItem.merchandiseOptionSecond)
    }
}
