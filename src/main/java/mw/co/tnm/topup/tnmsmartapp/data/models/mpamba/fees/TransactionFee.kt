/*
 * Groups the Fee bands of one named transaction type; Gson fills fees from the nested JSON "fees"
 * array.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.fees

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * id, order and timestamps describe the type itself, not its bands.
 */
@Keep
data class TransactionFee(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("fees")
    val fees: List<Fee>,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("updated_at")
    val updatedAt: String
)
