/*
 * Returns the result of apiService.getBundleSharing, throwing NullPointerException when apiService
 * is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp

suspend fun beneficiaries() =
    SmartApp.apiService?.getBundleSharing()!!
