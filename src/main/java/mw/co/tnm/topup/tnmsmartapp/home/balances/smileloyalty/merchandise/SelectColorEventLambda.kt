/*
 * Zero-argument callback that wraps the captured color in a SelectMerchColor option and passes it
 * to the events handler on each call.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.SelectedColor

internal class SelectColorEventLambda(
    private val events: (MerchandiseOption) -> Unit,
    private val color: SelectedColor
) : Function0<Unit> {
    override fun invoke() = events(SelectMerchColor(color))
}
