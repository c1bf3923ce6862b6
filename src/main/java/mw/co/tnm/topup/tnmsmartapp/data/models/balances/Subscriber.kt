/*
 * Gathers the subscriber response Gson decodes: nested balances, usage, updates, ads, offers and
 * mpamba objects, plus account type, permission flags and a notification count.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Subscriber(
    @SerializedName("account_type")
    val accountType: String,
    @SerializedName("balances")
    val balances: Balances,
    @SerializedName("can_send_feedback")
    val canSendFeedback: Boolean,
    @SerializedName("can_view_acc_info")
    val canViewAccountInfo: Boolean,
    @SerializedName("primary_account")
    val primaryAccount: PrimaryAccount,
    @SerializedName("updates")
    val updates: Updates,
    @SerializedName("usage")
    val usage: Usage,
    @SerializedName("ads")
    val ads: Ads,
    @SerializedName("offers")
    val offer: List<Offer>,
    @SerializedName("notification_counter")
    val notificationCounter: Int,
    @SerializedName("is_on_mpamba")
    val isOnMpamba: Boolean,
    @SerializedName("can_use_mpamba")
    val canUseMpamba: Boolean,
    @SerializedName("is_active_on_mpamba")
    val isActiveOnMpamba: Boolean,
    @SerializedName("mpamba")
    val mpamba: Mpamba
)
