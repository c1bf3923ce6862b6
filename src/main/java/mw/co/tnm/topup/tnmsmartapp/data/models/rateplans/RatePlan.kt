package mw.co.tnm.topup.tnmsmartapp.data.models.rateplans

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming fields; unannotated ones must match their JSON keys.
 */
@Keep
data class RatePlan(
    val code: Int,
    @SerializedName("full_description")
    val fullDescription: String,
    val name: String,
    @SerializedName("short_description")
    val shortDescription: String,
    val status: String,
    @SerializedName("supplementary_offering")
    val supplementaryOffering: Int,
    // What the rate plans screen shows beside each plan (written from its reader).
    val cost: String,
    @SerializedName("expiration_date")
    val expirationDate: String,
    @SerializedName("remaining_balance")
    val remainingBalance: String
)
