/*
 * Keyboard action callback that sends a ConfirmSendMoneyAction whose success handler opens the
 * receipt through ReceiptNavigationClick.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope

internal class SendMoneyDispatchHandler(
    event: (SendMoneyEvent) -> Unit,
    context: Context,
    state: SendMoneyState
) : (KeyboardActionScope) -> Unit {
    private val event = event
    private val context = context
    private val state = state

    /**
     * Unlike NavigateToGroupDispatch, the success path here only opens the receipt and leaves the
     * navigation back stack as it is.
     */
    override fun invoke(scope: KeyboardActionScope) {
        val event: (SendMoneyEvent) -> Unit = event
        val onSuccess = ReceiptNavigationClick(
            context,
            state
        )
        val action = ConfirmSendMoneyAction(
            onSuccess
        )
        event.invoke(action)
    }

}
