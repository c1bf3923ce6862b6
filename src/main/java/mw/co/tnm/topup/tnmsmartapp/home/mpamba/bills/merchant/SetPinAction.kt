/*
 * Wraps a pin string as a MerchantOption, printed as SetPin(pin=...).
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

data class SetPinAction(val pin: String):MerchantOption {
    override fun toString(): String = "SetPin(pin=$pin)"
}
