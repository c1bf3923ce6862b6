/*
 * Immutable snapshot of the merchant payment screen. It holds loading and message fields, the
 * entered merchant, amount, description and PIN, and the current step, which starts at
 * GET_MERCHANT.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

data class MerchantState(
    val isLoading:Boolean = false,
    val success: String = "",
    val error: String = "",
    val codeError: String = "",
    val showQrCodeScanner:Boolean = false,
    val isQrCodeScan: Boolean = false,
    val showPinDialog: Boolean = false,
    val merchantName: String = "",
    val merchantCode: String = "",
    val amount: String = "",
    val description: String = "",
    val pin: String = "",
    val screens: MerchantScreens = MerchantScreens.GET_MERCHANT
)
