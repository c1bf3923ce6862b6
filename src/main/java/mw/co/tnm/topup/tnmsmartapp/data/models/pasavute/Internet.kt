/*
 * Decodes one data bundle entry for the data list of Data, with amount, id and usage as numbers.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.pasavute

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Timestamps and validity stay raw strings; nothing here parses them.
 */
@Keep
data class Internet(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("bundle")
    val bundle: String,
    @SerializedName("cbs_code")
    val cbsCode: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("usage")
    val usage: Int,
    @SerializedName("validity")
    val validity: String
)
