package mw.co.tnm.topup.tnmsmartapp.data.models.subscriptions

import json.JsonName
import androidx.annotation.Keep

/**
 * errors and trace are untyped lists; subscriptions holds the parsed Subscription entries.
 */
@Keep
data class SubscriptionResponse(
    @JsonName("errors")
    val errors: List<Any>,
    @JsonName("message")
    val message: String,
    @JsonName("subscriptions")
    val subscriptions: List<Subscription>,
    @JsonName("trace")
    val trace: List<Any>
)
