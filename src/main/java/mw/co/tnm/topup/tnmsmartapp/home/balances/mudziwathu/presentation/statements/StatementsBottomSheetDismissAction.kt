/*
 * Wraps the dismiss callback as a function object; each invoke calls onDismissRequest exactly once
 * and nothing else.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.statements

internal class StatementsBottomSheetDismissAction(
    private val onDismissRequest: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        onDismissRequest()
    }
}
