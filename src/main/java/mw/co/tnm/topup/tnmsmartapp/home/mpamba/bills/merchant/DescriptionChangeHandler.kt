/*
 * Wraps each description text change in a SetDescriptionAction and sends it to event.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

internal class DescriptionChangeHandler(
    private val event: (MerchantOption) -> Unit
) : (String) -> Unit {
    override fun invoke(p1: String) {
        event(SetDescriptionAction(p1))
    }
}
