/*
 * Each time it is invoked, it wraps the captured size in a SelectMerchSize option and forwards
 * that to the events handler.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.SelectedSize

internal class SelectSizeEventLambda(
    private val events: (MerchandiseOption) -> Unit,
    private val size: SelectedSize
) : Function0<Unit> {
    override fun invoke() = events(SelectMerchSize(size))
}
