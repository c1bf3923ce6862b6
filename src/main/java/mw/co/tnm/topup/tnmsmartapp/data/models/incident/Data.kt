/*
 * Wraps a single Category, matching one element of the data list in ReportIncidentResponse.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.incident

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Data(
    @field:SerializedName("category") val category: Category
)
