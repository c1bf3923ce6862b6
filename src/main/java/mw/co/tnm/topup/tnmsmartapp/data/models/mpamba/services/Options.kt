/*
 * Gson maps one JSON option object onto this class, and each property is bound to its key through
 * @SerializedName.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Options(
    @SerializedName("id")
    val id: Int,
    @SerializedName("field_id")
    val fieldId: Int,
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String
)
