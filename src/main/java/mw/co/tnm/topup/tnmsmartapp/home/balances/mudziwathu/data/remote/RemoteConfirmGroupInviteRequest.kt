/*
 * Forwards pin, then code, unchanged to the repository api's confirmGroupInvite.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote

suspend fun RemoteConfirmGroupInviteRepository.confirmGroupInviteRequest(
    pin:String,
    code:String,
) = api.confirmGroupInvite(pin,code)
