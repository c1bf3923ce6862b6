package mw.co.tnm.topup.tnmsmartapp.data.models.statements

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Statements Response
 */
@Keep
data class StatementsResponse(
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("transactonFees")
    val statements: List<Statement>,
    @SerializedName("trace")
    val trace: List<Any>
)
