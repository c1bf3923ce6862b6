/*
 * Names one sub-category and lists its Bundle entries, read by Gson from the name and bundles
 * keys.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.bundles

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SubCategory(
    @SerializedName("bundles")
    val bundles: List<Bundle>,
    @SerializedName("name")
    val name: String
)
