package mw.co.tnm.topup.tnmsmartapp.data.models.bundles.smilereward

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundles

/**
 * The Smile loyalty catalogue, in the same shape as BundlesResponse: tags, sub-categories, bundles.
 */
@Keep
data class SmileBundleResponse(
    @SerializedName("bundles")
    val bundles: Bundles,
    @SerializedName("message")
    val message: String
)
