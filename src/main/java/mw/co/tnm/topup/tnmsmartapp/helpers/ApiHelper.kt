/*
 * Runs a Retrofit call and maps every outcome to an ApiResult: Error401 for status 401, Success
 * with the body for other 2xx codes, and Error otherwise. For error statuses the message comes
 * from the "message" field of the JSON error body, with a fixed fallback when parsing fails.
 * Exceptions become Error too, except coroutine cancellation, which is rethrown.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import android.util.Log

import java.io.IOException
import java.util.concurrent.CancellationException

import com.google.gson.JsonParser

import retrofit2.Response

object ApiHelper {

    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): ApiResult<T> {
        return try {
            val response = apiCall()
            val code = response.code()

            when {

                //Unauthorized exception
                code == 401 -> {
                    // Example: an error body of {"message":"Session expired"} yields
                    // Error401("Session expired"), while an absent error body yields the text
                    // "null".
                    Error401(
                        response.errorBody()?.let { errorBody ->
                            try {
                                errorBody.string().let {
                                    JsonParser().parse(it).asJsonObject.getAsJsonPrimitive("message")
                                        .asString
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                "Something went wrong. Try again later"
                            }
                        }.toString()
                    )
                }


                //Successful response
                response.isSuccessful -> {
                    // A null body throws here. The outer catch then turns it into the
                    // generic Error.
                    Success(response.body()!!)
                }
                else -> {
                    //Api error exception
                    Error(
                        response.errorBody()?.let { errorBody ->
                            try {
                                errorBody.string().let {
                                    JsonParser().parse(it).asJsonObject.getAsJsonPrimitive("message")
                                        .asString
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                "Something went wrong. Try again later"
                            }
                        }.toString()
                    )
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation reaches the coroutine instead of turning into an Error; on
            // the JVM this is the class kotlinx.coroutines uses.
            throw e
        } catch (e: IOException) {
            // IOExceptions from reading the error body are caught by the inner try, so this branch
            // gets those thrown by apiCall itself.
            Log.d("TRCFVB", e.message.toString())
            // Network failures land here with this message.
            Error("No internet connection...")
        } catch (e: Exception) {
            Log.d("TRCFVB", e.message.toString())
            Error("Something went wrong. Try again later")
        }
    }
}
