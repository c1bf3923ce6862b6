package mw.co.tnm.topup.tnmsmartapp.data.models.bundles

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Middle level of the nesting: sits inside a Category and holds SubCategory entries.
 */
@Keep
data class Tag(
    @SerializedName("name")
    val name: String,
    @SerializedName("sub_categories")
    val subCategories: List<SubCategory>,
    // The Smile catalogue's tags hold their bundles directly
    @SerializedName("bundles")
    val smileBundles: List<Bundle>
)
