/*
 * Wraps an unparsed amount string as a MerchantOption, printed as SetAmount(amount=...).
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

data class SetAmountAction(val amount: String):MerchantOption {
    override fun toString(): String = "SetAmount(amount=$amount)"
}
