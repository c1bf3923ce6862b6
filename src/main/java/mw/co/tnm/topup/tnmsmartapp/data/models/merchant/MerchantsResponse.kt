/*
 * Top-level reply that Gson decodes for the merchant list, holding the merchants together with the
 * message, errors and trace sent with them.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.merchant

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * The errors and trace fields stay untyped List<Any>, so callers must cast their elements before
 * use.
 */
@Keep
data class MerchantsResponse(
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("merchants")
    val merchants: List<Merchant>,
    @SerializedName("message")
    val message: String,
    @SerializedName("trace")
    val trace: List<Any>
)
