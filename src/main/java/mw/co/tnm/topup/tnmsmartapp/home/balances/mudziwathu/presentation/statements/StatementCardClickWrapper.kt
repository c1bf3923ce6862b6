/*
 * Forwards each invoke call straight to the onClick function given at construction, adding nothing
 * else.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.statements

internal class StatementCardClickWrapper(
    private val onClick: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        onClick()
    }
}
