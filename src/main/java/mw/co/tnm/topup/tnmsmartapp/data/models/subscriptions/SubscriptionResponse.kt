/*
 * Wraps the server's subscription list together with its message and its errors and trace lists.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.subscriptions

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * errors and trace are List<Any>, so Gson turns their contents into generic maps, lists, strings,
 * numbers or booleans.
 */
@Keep
data class SubscriptionResponse(
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("subscriptions")
    val subscriptions: List<Subscription>,
    @SerializedName("trace")
    val trace: List<Any>
)
