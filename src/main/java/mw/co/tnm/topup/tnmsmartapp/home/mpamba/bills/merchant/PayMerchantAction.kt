package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

/**
 * Carries onSuccess, a callback that takes the next MerchantOption to send.
 */
data class PayMerchantAction(val onSuccess: (MerchantOption) -> Unit):MerchantOption {
    override fun toString(): String = "PayMerchant(onSuccess=$onSuccess)"
}
