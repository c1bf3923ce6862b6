package mw.co.tnm.topup.tnmsmartapp.helpers

/**
 * T is non-null, which is why ApiHelper asserts the body. Because T is declared out, a
 * Success<Sub> is also usable as a Success<Super>.
 */
data class Success<out T : Any>(val data: T) : AppUtils()
