package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

/**
 * BrineLor remote source
 *
 * get a list of all SimSwaps, cancel a BrineLor, add a number to exceptions list,
 * remove a number from exceptions
 *
 **/
class RemoteBrineLorRepository(private val api: RemoteApi) {

    //get a list of BrineLor
    suspend fun getSimSwaps() = ApiHelper.instance.safeApiCall { api.brineLor() }

    //cancel a BrineLor
    suspend fun cancelBrineLor(phoneNumber: String?) =
        ApiHelper.instance.safeApiCall { api.cancelBrineLor(phoneNumber) }

    //add a number to exceptions
    suspend fun addNumberToExceptionsList(phoneNumber: String?) =
        ApiHelper.instance.safeApiCall { api.addNumberToExceptionsList(phoneNumber) }

    //remove number from exceptions list
    suspend fun removeNumberFromExceptionsList(phoneNumber: String?) =
        ApiHelper.instance.safeApiCall { api.removeNumberFromExceptionsList(phoneNumber) }

    //verify number to remove from exceptions list
    suspend fun verifyRemoveNumberFromExceptionList(phoneNumber: String?, code: String?) =
        ApiHelper.instance.safeApiCall {
            // The number and code are passed in this order and unchecked, so null reaches the API
            // as given. Adding a number takes no code; only this removal step carries one.
            api.verifyRemoveNumberFromExceptions(
                phoneNumber,
                code
            )
        }

}
