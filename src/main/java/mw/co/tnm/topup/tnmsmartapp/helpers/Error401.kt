package mw.co.tnm.topup.tnmsmartapp.helpers

//Result of an Api call that was rejected as unauthorized
data class Error401(val message: String) : ApiResult<Nothing>()
