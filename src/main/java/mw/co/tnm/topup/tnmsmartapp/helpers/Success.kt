package mw.co.tnm.topup.tnmsmartapp.helpers

/**
 * ApiHelper asserts the body, so data is never null. Because T is declared out, a
 * Success<Sub> is also usable as a Success<Super>.
 */
data class Success<out T>(val data: T) : ApiResult<T>()
