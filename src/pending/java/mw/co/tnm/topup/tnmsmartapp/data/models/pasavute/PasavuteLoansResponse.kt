package mw.co.tnm.topup.tnmsmartapp.data.models.pasavute

import json.JsonField
import androidx.annotation.Keep

/**
 * Elements of errors and trace are typed Any, so callers must cast before use.
 */
@Keep
data class PasavuteLoansResponse(
    @JsonField("errors")
    val errors: List<Any>,
    @JsonField("loans")
    val loans: List<Loan>,
    @JsonField("message")
    val message: String,
    @JsonField("trace")
    val trace: List<Any>
)
