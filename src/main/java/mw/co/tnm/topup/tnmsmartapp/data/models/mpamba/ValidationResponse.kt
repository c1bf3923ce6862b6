/*
 * Holds a validation reply parsed by Gson; callers read the nested Validation, whose code shows
 * whether the check passed, beside message, errors and trace.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ValidationResponse(
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("trace")
    val trace: List<Any>,
    @SerializedName("validation")
    val validation: Validation
)
