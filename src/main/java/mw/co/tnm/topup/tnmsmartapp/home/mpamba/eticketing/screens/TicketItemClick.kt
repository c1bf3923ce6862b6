/*
 * Wraps another click callback and forwards each invocation to it unchanged.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens

import kotlin.jvm.functions.Function0

internal class TicketItemClick(
    private val onClick: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke()
    }
}
