/*
 * Describes one bundle entry parsed by Gson: its balance records, count, icon and colour settings,
 * boolean flags and category.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Bundle(
    @SerializedName("balance_records") val balanceRecords: List<BalanceRecord>,
    @SerializedName("count") val count: Int,
    @SerializedName("icon_name") val faIconName: String,
    @SerializedName("shareable") val shareable: Boolean,
    @SerializedName("me_2_u") val me2u: Boolean,
    @SerializedName("removable") val removable: Boolean,
    @SerializedName("prompt_buy") val promptBuy: Boolean,
    @SerializedName("icon_font") val iconFont: String,
    @SerializedName("fa_unicode") val faUnicode: String,
    @SerializedName("icon_color") val iconColor: String,
    @SerializedName("name") val name: String,
    @SerializedName("cbs_code") val ocsCode: String,
    @SerializedName("value") val value: String,
    @SerializedName("category_id") val categoryId: Int,
    @SerializedName("category") val category: String,
    @SerializedName("color") val color: String
)
