/*
 * Describes one purchasable bundle offer as Gson reads it from JSON, mapping snake_case keys onto
 * camelCase properties. The flags display_on_home, on_gifting and on_promotion arrive as Int,
 * while is_favourite and is_available_on_mpamba arrive as Boolean.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.bundles

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * effectiveAt and expiresAt are typed Any, so Gson stores whatever JSON value it finds there as a
 * generic object. pivot is the only field declared nullable. price and pay are strings, so any
 * arithmetic on them needs parsing first.
 */
@Keep
data class Bundle(
    @SerializedName("balance_account_id")
    val balanceAccountId: Int,
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("cbs_code")
    val cbsCode: String,
    @SerializedName("cps_code")
    val cpsCode: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("display_on_home")
    val displayOnHome: Int,
    @SerializedName("effective_at")
    val effectiveAt: Any,
    @SerializedName("expires_at")
    val expiresAt: Any,
    @SerializedName("get")
    val `get`: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("offer_order")
    val offerOrder: Int,
    @SerializedName("on_gifting")
    val onGifting: Int,
    @SerializedName("on_promotion")
    val onPromotion: Int,
    @SerializedName("is_favourite")
    val isFavourite: Boolean,
    @SerializedName("pay")
    val pay: String,
    @SerializedName("pivot")
    val pivot: Pivot?,
    @SerializedName("price")
    val price: String,
    @SerializedName("sort_order")
    val sortOrder: Int,
    @SerializedName("sub_category_id")
    val subCategoryId: Int,
    @SerializedName("tag")
    val tag: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("validity_period")
    val validityPeriod: String,
    @SerializedName("validity_time")
    val validityTime: String,
    @SerializedName("is_available_on_mpamba")
    val isAvailableOnMpamba: Boolean
)
