/*
 * Forwards each text change, unchanged, to event as a SetCodeAction.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

class CodeChangeHandler(private val event: (MerchantOption) -> Unit) :
    (String) -> Unit {
    override fun invoke(it: String) {
        event(SetCodeAction(it))
    }
}
