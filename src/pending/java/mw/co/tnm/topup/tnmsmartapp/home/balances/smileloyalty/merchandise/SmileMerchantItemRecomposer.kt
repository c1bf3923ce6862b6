/*
 * Re-invokes SmileMerchantItem with the stored merchandise, redeem callback and given composer. It
 * ignores its second argument and sets the lowest bit of the stored changed value.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import androidx.compose.runtime.Composer
import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.Merchandise

class SmileMerchantItemRecomposer(
    private val merch: Merchandise,
    private val redeemMerchandise: () -> Unit,
    private val changed: Int
) :
    (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        SmileMerchantItem(merch, redeemMerchandise, p1, changed or 0x1)
    }
}
