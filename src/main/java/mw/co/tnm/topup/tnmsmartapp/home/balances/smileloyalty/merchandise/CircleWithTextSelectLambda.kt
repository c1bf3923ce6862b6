/*
 * Wraps a no-argument callback so that invoking this object just runs it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

internal class CircleWithTextSelectLambda(
    private val onSelect: () -> Unit
) : Function0<Unit> {
    override fun invoke() = onSelect()
}
