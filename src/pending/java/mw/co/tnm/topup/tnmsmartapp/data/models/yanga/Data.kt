package mw.co.tnm.topup.tnmsmartapp.data.models.yanga

import X5.b_2

import androidx.annotation.Keep

/**
 * Same fields and keys as Voice, so change both together. Price and size are whole Ints.
 */
@Keep
data class Data(
    @field:b_2("bundleCacheId")
    val bundleCacheId: String,
    @field:b_2("description")
    val description: String,
    @field:b_2("name")
    val name: String,
    @field:b_2("price")
    val price: Int,
    @field:b_2("price_humanized")
    val priceHumanized: String,
    @field:b_2("size")
    val size: Int,
    @field:b_2("type")
    val type: String
)
