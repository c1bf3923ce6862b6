/*
 * Suspend block that sends merchantOptionOne to event each time it runs, without suspending
 * itself.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import kotlinx.coroutines.CoroutineScope

class MerchantOneEmitter(private val event: (MerchantOption) -> Unit) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        event(MerchantOptionItem.merchantOptionOne)
    }
}
