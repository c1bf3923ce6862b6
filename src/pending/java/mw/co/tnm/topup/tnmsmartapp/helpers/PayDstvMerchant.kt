package mw.co.tnm.topup.tnmsmartapp.helpers

import models.DstvValidation
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

/**
 * The DstvValidation and pin are passed through as is; throws if apiService is null.
 */
suspend fun payDstvMerchant(validation: DstvValidation, pin: String): Response<*> = SmartApp.apiService?.payDstvMerchant(validation, pin)!!
