/*
 * Restart callback that calls GetMerchant again with the captured state and event. It passes the
 * captured changed flags with the lowest bit set.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import androidx.compose.runtime.Composer

class GetMerchantRecomposer(
    private val state: MerchantState,
    private val event: (MerchantOption) -> Unit,
    private val changed: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, snapshotDirty: Int) {
        GetMerchant(state, event, composer, changed or 1)
    }
}
