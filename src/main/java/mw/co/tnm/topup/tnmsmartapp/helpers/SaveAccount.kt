package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

/**
 * Helper method in the `helpers` package of the `mw.co.tnm.topup.tnmsmartapp` package.
 * This method is responsible for saving account details to the backend.
 *
 * Parameters:
 * - `billerId`: A string representing the biller the account belongs to.
 * - `key`: A string representing the key of the account.
 * - `account`: A string representing the account to be saved.
 * - `name`: A string representing the name associated with the account.
 *
 * Functionality:
 * - Invokes the `saveAccount` method of the `SmartApp.w` object to save the provided account details.
 */
suspend fun saveAccount(billerId:String, key: String, account: String, name: String): Response<*> = SmartApp.apiService?.addBeneficiary(billerId, key, account, name)!!
