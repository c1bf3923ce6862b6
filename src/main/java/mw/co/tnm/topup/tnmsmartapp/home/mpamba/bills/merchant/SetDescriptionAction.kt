/*
 * Wraps free description text as a MerchantOption, printed as SetDescription(description=...).
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

data class SetDescriptionAction(val description: String): MerchantOption {
    override fun toString(): String = "SetDescription(description=$description)"
}
