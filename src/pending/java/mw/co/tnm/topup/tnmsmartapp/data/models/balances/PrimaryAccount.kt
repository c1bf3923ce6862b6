package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import json.JsonKey
import androidx.annotation.Keep

@Keep
data class PrimaryAccount(
    @field:JsonKey("name")
    val name: String,
    @field:JsonKey("phone")
    val phone: String
)
