/*
 * Forwards phone and cbsCode to the shared API service's deleteParentBundleSharing, throwing
 * NullPointerException if the service or its result is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp

suspend fun removeParent(phone: String, cbsCode: String) = SmartApp.apiService?.deleteParentBundleSharing(phone, cbsCode)!!
