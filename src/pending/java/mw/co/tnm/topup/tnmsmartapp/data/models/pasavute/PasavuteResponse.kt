package mw.co.tnm.topup.tnmsmartapp.data.models.pasavute

import json.JsonField
import androidx.annotation.Keep

/**
 * This uses the same "bands" key as NewPasavuteResponse but types it as Data, so the two models
 * are not interchangeable.
 */
@Keep
data class PasavuteResponse(
    @JsonField("bands")
    val bands: Data,
    @JsonField("errors")
    val errors: List<Any>,
    @JsonField("message")
    val message: String,
    @JsonField("trace")
    val trace: List<Any>
)
