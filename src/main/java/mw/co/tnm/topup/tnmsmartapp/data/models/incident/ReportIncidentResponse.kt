/*
 * Top-level incident response: a message plus a data list in which each element wraps one
 * Category, and each category in turn holds its types.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.incident

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ReportIncidentResponse(
    @field:SerializedName("data") val `data`: List<Data>,
    @field:SerializedName("message") val message: String
)
