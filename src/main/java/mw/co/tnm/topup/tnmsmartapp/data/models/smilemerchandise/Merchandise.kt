/*
 * Describes one merchandise item with an integer points value, its attached media and its color
 * options.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise

import androidx.annotation.Keep

/**
 * color may be null, while colors is a non-null list.
 */
@Keep
data class Merchandise(
    val color: String?,
    val created_at: String,
    val description: String,
    val id: Int,
    val media: List<Media>,
    val name: String,
    val points: Int,
    val size: String,
    val updated_at: String,
    val colors: List<String>
)
