package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote

/**
 * Only the pin is sent.
 */
suspend fun RemoteGroupListRepository.getGroupsRequest(pin:String) = api.getGroups(pin)
