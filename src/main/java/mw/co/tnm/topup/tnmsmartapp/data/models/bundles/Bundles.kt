/*
 * Wraps the JSON array under the key tags as a list of Tag objects.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.bundles

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class Bundles(
    @SerializedName("tags")
    val tags: List<Tag>
)
