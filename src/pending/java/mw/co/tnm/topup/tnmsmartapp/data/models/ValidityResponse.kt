package mw.co.tnm.topup.tnmsmartapp.data.models

import X5.b_2
import androidx.annotation.Keep

/**
 * Kept through shrinking; validity stays a plain String, not a parsed date.
 */
@Keep
data class ValidityResponse(
    @field:b_2("errors")
    val errors: List<Any>,
    @field:b_2("message")
    val message: String,
    @field:b_2("trace")
    val trace: List<Any>,
    @field:b_2("validity")
    val validity: String
)
