/*
 * Draws one TicketItem row from the captured text fields, price and click callback, passing the
 * captured changed flags with their lowest bit set; the call-time Int is ignored.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

internal class TicketItemContent(
    private val type: String,
    private val discription: String,
    private val price: String,
    private val onClick: Function0<Unit>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p1: Int) {
        TicketItem(type, discription, price, onClick, composer, changed or 1)
    }

}
