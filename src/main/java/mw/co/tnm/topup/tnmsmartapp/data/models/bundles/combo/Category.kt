/*
 * Describes one bundle category with display data, timestamps, sort position and attached media;
 * effective_at and expires_at are untyped.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.bundles.combo

import androidx.annotation.Keep

@Keep
data class Category(
    val color: String,
    val cps_identifier: String,
    val created_at: String,
    val description: String,
    val effective_at: Any,
    val expires_at: Any,
    val id: Int,
    val media: List<Media>,
    val name: String,
    val slug: String,
    val sort_order: Int,
    val updated_at: String
)
