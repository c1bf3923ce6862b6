/*
 * Registers a new group from a GroupRecord in the create-group package, sending it with the pin
 * through registerGroupRequest inside ApiHelper.safeApiCall.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.GroupRecord

class RemoteRegisterGroupRepository(val api: RemoteApi) {
    suspend fun registerGroup(record: GroupRecord, pin: String) =
        ApiHelper.safeApiCall { registerGroupRequest(record, pin) }
}
