/*
 * Gson fills one offer record from JSON by each SerializedName key, keeping price, pay, get,
 * created_at and updated_at as strings for callers to parse.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * display_on_home and on_promotion are integer flags, not booleans. effective_at and expires_at
 * are typed Any, so Gson stores whatever JSON value arrives: a string, a Double for a number, a
 * map for an object, or null.
 */
@Keep
data class Offer(
    @field:SerializedName("balance_account_id")
    val balanceAccountId: Int,
    @field:SerializedName("category_id")
    val categoryId: Int,
    @field:SerializedName("cbs_code")
    val cbsCode: String,
    @field:SerializedName("color")
    val color: String,
    @field:SerializedName("created_at")
    val createdAt: String,
    @field:SerializedName("display_on_home")
    val displayOnHome: Int,
    @field:SerializedName("effective_at")
    val effectiveAt: Any,
    @field:SerializedName("expires_at")
    val expiresAt: Any,
    @field:SerializedName("get")
    val `get`: String,
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("offer_order")
    val offerOrder: Int,
    @field:SerializedName("on_promotion")
    val onPromotion: Int,
    @field:SerializedName("pay")
    val pay: String,
    @field:SerializedName("price")
    val price: String,
    @field:SerializedName("sort_order")
    val sortOrder: Int,
    @field:SerializedName("sub_category_id")
    val subCategoryId: Int,
    @field:SerializedName("tag")
    val tag: String,
    @field:SerializedName("updated_at")
    val updatedAt: String,
    @field:SerializedName("validity_period")
    val validityPeriod: String,
    @field:SerializedName("validity_time")
    val validityTime: String
)
