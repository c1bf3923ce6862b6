/*
 * Top-level Gson model for the Yanga response: the bundle lists together with a message string.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.yanga

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * errors and trace are typed List<Any>, so Gson fills them with untyped values such as maps,
 * strings or numbers.
 */
@Keep
data class YangaResponse(
    @field:SerializedName("bundles")
    val bundles: Bundles,
    @field:SerializedName("errors")
    val errors: List<Any>,
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("trace")
    val trace: List<Any>
)
