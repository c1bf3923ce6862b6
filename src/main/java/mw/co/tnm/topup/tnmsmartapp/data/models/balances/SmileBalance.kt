/*
 * Describes one balance bundle entry decoded by Gson from JSON, with display styling, a value
 * string and sharing, removal and buy flags.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SmileBalance(
    @SerializedName("balance_records")
    val balanceRecords: List<Any>,
    val category: String,
    @SerializedName("category_id")
    val categoryId: Any,
    @SerializedName("cbs_code")
    val cbsCode: String,
    val color: String,
    val count: Int,
    @SerializedName("icon_color")
    val iconColor: String,
    @SerializedName("icon_font")
    val iconFont: String,
    @SerializedName("icon_name")
    val iconName: String,
    @SerializedName("me_2_u")
    val me2U: Boolean,
    val name: String,
    @SerializedName("prompt_buy")
    val promptBuy: Boolean,
    val removable: Boolean,
    val shareable: Boolean,
    val value: String
)
