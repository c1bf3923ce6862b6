package mw.co.tnm.topup.tnmsmartapp.data.models.yanga

import X5.b_2

import androidx.annotation.Keep

/**
 * The errors and trace elements are typed Any, so no element type is fixed.
 */
@Keep
data class YangaResponse(
    @field:b_2("bundles")
    val bundles: Bundles,
    @field:b_2("errors")
    val errors: List<Any>,
    @field:b_2("message")
    val message: String,
    @field:b_2("trace")
    val trace: List<Any>
)
