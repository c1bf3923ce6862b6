/*
 * No-argument click action that sends merchantOptionFive to event on each call.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

class MerchantOptionFiveAction(private val event: (MerchantOption) -> Unit) :
    () -> Unit {
    override fun invoke() {
        event(MerchantOptionItem.merchantOptionFive)
    }
}
