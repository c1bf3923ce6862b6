/*
 * Defers withdrawFromAgent into a suspend lambda; pin may be null and is passed to the service as
 * given.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

fun agentWithdrawCall(agentCode: String, amount: String, description: String, accountName: String, pin: String?): suspend () -> Response<Any?> {
    return {
        SmartApp.apiService?.withdrawFromAgent(agentCode, amount, description, accountName, pin)!! as Response<Any?>
    }
}
