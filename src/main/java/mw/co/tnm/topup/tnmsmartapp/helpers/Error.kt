/*
 * Lets callers write Error for ApiResult.Error; inside this package it shadows kotlin.Error.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

typealias Error = ApiResult.Error
