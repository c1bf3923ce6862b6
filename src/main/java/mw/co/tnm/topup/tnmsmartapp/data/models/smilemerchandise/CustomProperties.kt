/*
 * Holds the single color string found in a media item's custom properties.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise

import androidx.annotation.Keep

@Keep
data class CustomProperties(
    val color: String
)
