/*
 * A no-argument click handler that sends only the first merchandise option event when invoked.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

class MerchandiseFirstOptionClick(private val events: (MerchandiseActionItem) -> Unit) :
    () -> Unit {
    override fun invoke() {
        events(MerchandiseActionItem.merchandiseOptionFirst)
    }
}
