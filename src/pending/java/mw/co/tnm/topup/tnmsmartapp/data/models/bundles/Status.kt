package mw.co.tnm.topup.tnmsmartapp.data.models.bundles

import X5.b_2
import androidx.annotation.Keep

/**
 * Success flag and numeric code are separate fields; neither is derived from the other here.
 */
@Keep
data class Status(
    @b_2("code")
    val code: Int,
    @b_2("errors")
    val errors: List<Any>,
    @b_2("message")
    val message: String,
    @b_2("success")
    val success: Boolean
)
