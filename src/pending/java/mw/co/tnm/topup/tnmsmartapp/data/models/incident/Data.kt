package mw.co.tnm.topup.tnmsmartapp.data.models.incident

import serialization.FieldName
import androidx.annotation.Keep

/**
 * One wrapper per ReportIncidentResponse data entry, holding exactly one category.
 */
@Keep
data class Data(
    @field:FieldName("category") val category: Category
)
