/*
 * On confirm, sends two events in order: merchantOptionThree, then a PayMerchantAction carrying a
 * ConfirmPaySuccess built from the context.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import android.content.Context

internal class ConfirmPayClick(
    private val event: (MerchantOption) -> Unit,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        event.invoke(MerchantOptionItem.merchantOptionThree)
        event.invoke(PayMerchantAction(ConfirmPaySuccess(context)))
    }
}
