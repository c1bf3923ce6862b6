package mw.co.tnm.topup.tnmsmartapp.helpers

/**
 * What ApiHelper.safeApiCall hands back, typed by the body it carries. The view models read it
 * under the names below: ApiSuccess (Success, .data), ApiError and ApiResult.Error (Error,
 * .message), Unauthorized (Error401, .message).
 */
abstract class ApiResult<out T> : AppUtils() {

    data class Error(val message: String) : ApiResult<Nothing>()
}

typealias ApiResponse<T> = ApiResult<T>
typealias ApiSuccess<T> = Success<T>
typealias ApiError = Error
typealias Unauthorized = Error401
