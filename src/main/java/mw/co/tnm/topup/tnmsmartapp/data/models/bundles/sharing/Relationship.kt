/*
 * Gson fills each field from the key named in its SerializedName, so Kotlin names can differ from
 * the JSON keys; for example, faIconName is read from icon_name.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.bundles.sharing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Amounts and times are kept as raw strings and are not parsed here; only percentage is read as a
 * number, a Double.
 */
@Keep
data class Relationship(
    @SerializedName("amount_shared")
    val amountShared: String,
    @SerializedName("amount_used")
    val amountUsed: String,
    @SerializedName("balance_account")
    val balanceAccount: String,
    @SerializedName("cbs_code")
    val cbsCode: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("percentage")
    val percentage: Double,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("icon_name")
    val faIconName: String,
    @SerializedName("icon_font")
    val iconFont: String,
    @SerializedName("fa_unicode")
    val faUnicode: String,
    @SerializedName("icon_color")
    val iconColor: String
)
