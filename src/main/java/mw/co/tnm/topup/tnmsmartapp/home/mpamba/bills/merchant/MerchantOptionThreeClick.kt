/*
 * Click handler that sends MerchantOptionItem.merchantOptionThree to event each time it runs.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

internal class MerchantOptionThreeClick(
    private val event: (MerchantOption) -> Unit
) : () -> Unit {
    override fun invoke() {
        event(MerchantOptionItem.merchantOptionThree)
    }
}
