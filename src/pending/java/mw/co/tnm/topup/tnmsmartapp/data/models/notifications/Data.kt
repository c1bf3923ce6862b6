package mw.co.tnm.topup.tnmsmartapp.data.models.notifications

import serialization.Json
import androidx.annotation.Keep

/**
 * hyperlink is typed Any, so callers must check its runtime type before use.
 */
@Keep
data class Data(
    @field:Json("body")
    val body: String,
    @field:Json("hyperlink")
    val hyperlink: Any,
    @field:Json("title")
    val title: String
)
