package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import json.JsonKey
import androidx.annotation.Keep

@Keep
data class Offer(
    @field:JsonKey("balance_account_id")
    val balanceAccountId: Int,
    @field:JsonKey("category_id")
    val categoryId: Int,
    @field:JsonKey("cbs_code")
    val cbsCode: String,
    @field:JsonKey("color")
    val color: String,
    @field:JsonKey("created_at")
    val createdAt: String,
    @field:JsonKey("display_on_home")
    val displayOnHome: Int,
    @field:JsonKey("effective_at")
    val effectiveAt: Any,
    @field:JsonKey("expires_at")
    val expiresAt: Any,
    @field:JsonKey("get")
    val `get`: String,
    @field:JsonKey("id")
    val id: Int,
    @field:JsonKey("name")
    val name: String,
    @field:JsonKey("offer_order")
    val offerOrder: Int,
    @field:JsonKey("on_promotion")
    val onPromotion: Int,
    @field:JsonKey("pay")
    val pay: String,
    @field:JsonKey("price")
    val price: String,
    @field:JsonKey("sort_order")
    val sortOrder: Int,
    @field:JsonKey("sub_category_id")
    val subCategoryId: Int,
    @field:JsonKey("tag")
    val tag: String,
    @field:JsonKey("updated_at")
    val updatedAt: String,
    @field:JsonKey("validity_period")
    val validityPeriod: String,
    @field:JsonKey("validity_time")
    val validityTime: String
)
