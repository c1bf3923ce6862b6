/*
 * Describes one service entry; only canDeactivate is mapped by annotation, and code and id are the
 * only fields typed as nullable.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.gsmservices

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Service(
    @field:SerializedName("can_deactivate") val canDeactivate: Boolean,
    val code: String?,
    val id: String?,
    val name: String,
    val status: String
)
