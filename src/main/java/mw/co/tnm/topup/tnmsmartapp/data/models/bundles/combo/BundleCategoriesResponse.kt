/*
 * Holds a bundle-category list response: the categories plus untyped errors, message and trace.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.bundles.combo

import androidx.annotation.Keep

@Keep
data class BundleCategoriesResponse(
    val categories: List<Category>,
    val errors: List<Any>,
    val message: String,
    val trace: List<Any>
)
