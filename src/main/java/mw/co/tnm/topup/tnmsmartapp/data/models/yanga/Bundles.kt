/*
 * Gson model that groups the response's bundle offers into two lists, read from the "Data" and
 * "Voice" keys.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.yanga

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class Bundles(
    @field:SerializedName("Data")
    val data: List<Data>,
    @field:SerializedName("Voice")
    val voice: List<Voice>
)
