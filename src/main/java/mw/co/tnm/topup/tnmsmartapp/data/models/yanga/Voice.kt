/*
 * Gson model for one entry in the "Voice" list; its fields and JSON keys are the same as Data's.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.yanga

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class Voice(
    @field:SerializedName("bundleCacheId")
    val bundleCacheId: String,
    @field:SerializedName("description")
    val description: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("price")
    val price: Int,
    @field:SerializedName("price_humanized")
    val priceHumanized: String,
    @field:SerializedName("size")
    val size: Int,
    @field:SerializedName("type")
    val type: String
)
