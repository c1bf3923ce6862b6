/*
 * Tap handler that sends merchantOptionFour on every tap; where the tap lands is ignored.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import androidx.compose.ui.geometry.Offset

class QrCodeResultHandler(private val event: (MerchantOption) -> Unit) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        event(MerchantOptionItem.merchantOptionFour)
    }
}
