/*
 * Wraps a code string as a MerchantOption, printed as SetCode(code=...).
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

data class SetCodeAction(val code: String): MerchantOption {
    override fun toString(): String = "SetCode(code=$code)"
}
