/*
 * An event that picks one merchandise item by its id, held as a string.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

data class SelectMerch(val merchID: String) : MerchandiseOption
