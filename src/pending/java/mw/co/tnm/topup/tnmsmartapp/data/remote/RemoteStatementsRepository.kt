package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

/**
 * Statements remote source
 *
 **/
class RemoteStatementsRepository(private val api: RemoteApi) {

    //get a list of statements
    suspend fun statements() = ApiHelper.instance.safeApiCall { api.statements() }

    //download an invoice
    suspend fun downloadInvoice(downloadUrl: String?) =
        ApiHelper.instance.safeApiCall { api.downloadInvoice(downloadUrl) }

    //get Mpamba statements
    suspend fun mpambaStatements(token: String?) =
        ApiHelper.instance.safeApiCall { api.mpambaStatements(token) }
}
