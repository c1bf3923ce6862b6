/*
 * Sends a GroupRecord with the pin to the repository api's createGroup, returning its result
 * unchanged.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote

import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.GroupRecord

suspend fun RemoteRegisterGroupRepository.registerGroupRequest(
    groupRecord: GroupRecord,
    pin: String
) = api.createGroup(
    groupRecord,
    pin
)
