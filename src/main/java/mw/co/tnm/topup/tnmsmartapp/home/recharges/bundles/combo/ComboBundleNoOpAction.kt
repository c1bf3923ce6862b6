/*
 * Callable that sends the shared ComboBundleNoOp instance to the combo bundle event handler.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

internal class ComboBundleNoOpAction(val comboBundleEvent: (ComboBundleCallbacks) -> Unit) : () -> Unit {
    override fun invoke() {
        comboBundleEvent(ComboBundleNoOp.instance)
    }
}
