package mw.co.tnm.topup.tnmsmartapp.data.models.pasavute

import json.JsonField
import androidx.annotation.Keep

/**
 * Here "bands" is read as Bands, while PasavuteResponse reads the same key as Data.
 */
@Keep
data class NewPasavuteResponse(
    @JsonField("bands")
    val bands: Bands,
    @JsonField("errors") val errors: List<Any>,
    @JsonField("message") val message: String,
    @JsonField("trace") val trace: List<Any>
)
