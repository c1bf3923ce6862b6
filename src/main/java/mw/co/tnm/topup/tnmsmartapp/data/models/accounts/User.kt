/*
 * Minimal msisdn and name pair nested in ManagedBy and read by Gson.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.accounts

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Being a plain class, two instances with equal values still compare unequal.
 */
@Keep
class User(
    @field:SerializedName("msisdn")
    val msisdn: String,
    @field:SerializedName("name")
    val name: String
)
