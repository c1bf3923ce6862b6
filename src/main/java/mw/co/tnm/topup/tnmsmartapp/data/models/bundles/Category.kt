/*
 * Holds one category as Gson parses it: a numeric id, a name and its list of Tag entries.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.bundles

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Category(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("tags")
    val tags: List<Tag>
)
