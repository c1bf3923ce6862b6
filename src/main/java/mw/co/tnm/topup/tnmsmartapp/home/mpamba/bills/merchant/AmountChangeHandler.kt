/*
 * Turns each new amount text into a SetAmountAction and passes it to event.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

internal class AmountChangeHandler(
    private val event: (MerchantOption) -> Unit
) : (String) -> Unit {
    override fun invoke(p1: String) {
        event(SetAmountAction(p1))
    }
}
