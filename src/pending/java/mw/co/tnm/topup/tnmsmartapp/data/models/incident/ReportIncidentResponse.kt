package mw.co.tnm.topup.tnmsmartapp.data.models.incident

import serialization.FieldName
import androidx.annotation.Keep

/**
 * Each data item wraps a Category, which in turn lists its Types.
 */
@Keep
data class ReportIncidentResponse(
    @field:FieldName("data") val `data`: List<Data>,
    @field:FieldName("message") val message: String
)
