package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

/**
 * Every call suspends, so callers must be inside a coroutine; the PIN is forwarded unchanged.
 */
class RemoteStatementsRepository(private val api: RemoteApi) {
    suspend fun statements() = api.getStatements()
    suspend fun mpambaStatements(pin: String) = api.getMiniStatement(pin)
    suspend fun downloadInvoice(url: String) = api.downloadFile(url)
}
