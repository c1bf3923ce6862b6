/*
 * An event that marks one of the offered colours as chosen.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.SelectedColor

data class SelectMerchColor(val color: SelectedColor) : MerchandiseOption
