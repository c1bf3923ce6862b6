/*
 * Wraps a code string in SetCodeAction and passes it to event.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

class ContactCodeHandler(private val event: (MerchantOption) -> Unit) :
    (String) -> Unit {
    override fun invoke(code: String) {
        event(SetCodeAction(code))
    }
}
