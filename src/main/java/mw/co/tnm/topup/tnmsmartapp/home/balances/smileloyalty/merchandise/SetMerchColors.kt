/*
 * Event carrying a merchandise ID string, delivered as a MerchandiseOption.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

data class SetMerchColors(val merchID: String) : MerchandiseOption
