/*
 * Models the mini-statement reply: a message, the MiniStatement entries under mini_statement, and
 * untyped errors and trace lists.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.statements

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Gson builds the MiniStatement elements from the List's generic type.
 */
@Keep
data class MpambaStatementsResponse(
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("mini_statement")
    val miniStatement: List<MiniStatement>,
    @SerializedName("trace")
    val trace: List<Any>
)
