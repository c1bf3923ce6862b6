/*
 * Holds a rate-plans reply: its message, RatePlan entries read from the rate_plans key, and
 * untyped errors and trace.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.rateplans

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RatePlansResponse(
    val errors: List<Any>,
    val message: String,
    @SerializedName("rate_plans")
    val ratePlans: List<RatePlan>,
    val trace: List<Any>
)
