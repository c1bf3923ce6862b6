package mw.co.tnm.topup.tnmsmartapp.data.models.statements

import X5.b_2

import androidx.annotation.Keep

/**
 * errors and trace are List<Any>; their elements need a type check before use.
 */
@Keep
data class MpambaStatementsResponse(
    @b_2("errors")
    val errors: List<Any>,
    @b_2("message")
    val message: String,
    @b_2("mini_statement")
    val miniStatement: List<MiniStatement>,
    @b_2("trace")
    val trace: List<Any>
)
