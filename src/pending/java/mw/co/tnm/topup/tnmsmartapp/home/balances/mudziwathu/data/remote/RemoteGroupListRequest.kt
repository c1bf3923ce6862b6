package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote

/**
 * The named argument keeps pin bound correctly even if getGroups gains parameters.
 */
suspend fun RemoteGroupListRepository.getGroupsRequest(pin:String) = api.getGroups(pin = pin)
