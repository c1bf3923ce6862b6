/*
 * Gson model of a notification's "data" JSON object; hyperlink is typed Any, so any JSON value is
 * accepted.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.notifications

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Data(
    @field:SerializedName("body")
    val body: String,
    @field:SerializedName("hyperlink")
    val hyperlink: Any,
    @field:SerializedName("title")
    val title: String
)
