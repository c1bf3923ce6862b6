/*
 * Holds a Gson-parsed reply carrying a typed list of Loan entries, plus errors, message and an
 * untyped trace list.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.pasavute

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PasavuteLoansResponse(
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("loans")
    val loans: List<Loan>,
    @SerializedName("message")
    val message: String,
    @SerializedName("trace")
    val trace: List<Any>
)
