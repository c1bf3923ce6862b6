/*
 * Holds a Gson-parsed status reply made of an integer code, a success flag, a message and an
 * untyped errors list.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.pasavute

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Status(
    @SerializedName("code") val code: Int,
    @SerializedName("errors") val errors: List<Any>,
    @SerializedName("message") val message: String,
    @SerializedName("success") val success: Boolean
)
