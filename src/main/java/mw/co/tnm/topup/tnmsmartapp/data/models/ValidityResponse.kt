/*
 * Holds a Gson-parsed response that carries a validity string beside errors, message and trace.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Keeping the class stops shrinking from renaming the fields that Gson fills by name.
 */
@Keep
data class ValidityResponse(
    @field:SerializedName("errors")
    val errors: List<Any>,
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("trace")
    val trace: List<Any>,
    @field:SerializedName("validity")
    val validity: String
)
