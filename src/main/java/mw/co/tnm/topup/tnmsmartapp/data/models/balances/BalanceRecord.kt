/*
 * Gson-mapped balance entry carrying creation and expiry times in three string forms each, plus
 * raw and formatted values.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key color lands in iconColor; the annotation string, not the property name, must match
 * the server's key.
 */
@Keep
data class BalanceRecord(
    @SerializedName("creation_time")
    val creationTime: String,
    @SerializedName("creation_time_humanised")
    val creationTimeHumanised: String,
    @SerializedName("creation_time_verbose")
    val creationTimeVerbose: String,
    @SerializedName("expiry_time")
    val expiryTime: String,
    @SerializedName("expiry_time_humanised")
    val expiryTimeHumanised: String,
    @SerializedName("expiry_time_verbose")
    val expiryTimeVerbose: String,
    @SerializedName("raw_value")
    val rawValue: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("color")
    val iconColor: String,
)
