/*
 * Fetches statements, mini statements and url downloads from RemoteApi, each via
 * ApiHelper.safeApiCall.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteStatementsRepository(private val api: RemoteApi) {
    suspend fun getStatements() = ApiHelper.safeApiCall { api.getStatements() }
    suspend fun getMpambaStatements(pin: String) = ApiHelper.safeApiCall { api.getMiniStatement(pin) }
    suspend fun downloadInvoice(url: String) = ApiHelper.safeApiCall { api.downloadFile(url) }
}

/**
 * Gives this class the StatementsRemoteSource name used by the other remote sources.
 */
typealias StatementsRemoteSource = RemoteStatementsRepository
