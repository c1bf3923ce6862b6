/*
 * Wraps each new text value from a field in SetCodeEvent and dispatches it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite

class SetCodeTextAction(private val event: (Any) -> Unit): Function1<String, Unit>{
    override fun invoke(p1: String) {
        event(SetCodeEvent(p1))
    }
}
