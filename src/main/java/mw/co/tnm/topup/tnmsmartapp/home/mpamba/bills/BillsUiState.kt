package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills

import mw.co.tnm.topup.tnmsmartapp.data.models.merchant.Merchant
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Services

/**
 * The pay-bills screen's state: the last services message, an error, the billers and the merchants.
 */
data class BillsUiState(
    val message: String,
    val errorMessage: String,
    val services: Services,
    val merchants: List<Merchant>
)
