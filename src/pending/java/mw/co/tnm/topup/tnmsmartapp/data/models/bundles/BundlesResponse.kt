package mw.co.tnm.topup.tnmsmartapp.data.models.bundles

import X5.b_2
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class; errors and trace stay untyped
 * lists.
 */
@Keep
data class BundlesResponse(
    @b_2("bundles")
    val bundles: Bundles,
    @b_2("errors")
    val errors: List<Any>,
    @b_2("message")
    val message: String,
    @b_2("trace")
    val trace: List<Any>
)
