package mw.co.tnm.topup.tnmsmartapp.data.models.statements

import X5.b_2
import androidx.annotation.Keep

/**
 * Statements Response
 */
@Keep
data class StatementsResponse(
    @b_2("errors")
    val errors: List<Any>,
    @b_2("message")
    val message: String,
    @b_2("transactonFees")
    val statements: List<Statement>,
    @b_2("trace")
    val trace: List<Any>
)
