/*
 * Event carrying the chosen SelectedSize, delivered as a MerchandiseOption.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.SelectedSize

data class SelectMerchSize(val size: SelectedSize) : MerchandiseOption
