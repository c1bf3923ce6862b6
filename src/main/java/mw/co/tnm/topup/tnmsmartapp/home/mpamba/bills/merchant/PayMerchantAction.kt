package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Data

/**
 * Carries onSuccess, a callback that takes the receipt data of the payment.
 */
data class PayMerchantAction(val onSuccess: (Data) -> Unit):MerchantOption {
    override fun toString(): String = "PayMerchant(onSuccess=$onSuccess)"
}
