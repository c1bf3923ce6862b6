/*
 * Click handler that sends MerchantOptionItem.merchantOptionSeven to event each time it runs.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

internal class MerchantOptionSevenClick(
    private val event: (MerchantOption) -> Unit
) : () -> Unit {
    override fun invoke() {
        event(MerchantOptionItem.merchantOptionSeven)
    }
}
