/*
 * Fetches statements through getStatements; throws NullPointerException when apiService is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun statements():Response<*> = SmartApp.apiService?.getStatements()!!
