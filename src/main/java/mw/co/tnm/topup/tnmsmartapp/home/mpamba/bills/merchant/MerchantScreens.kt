package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

/**
 * toString returns a readable label rather than the constant name.
 */
enum class MerchantScreens {
    GET_MERCHANT {
        override fun toString() = "Merchant"
    },
    PAY_MERCHANT {
        override fun toString() = "Pay Merchant"
    }
}
