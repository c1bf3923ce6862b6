package mw.co.tnm.topup.tnmsmartapp.data.models.accounts

import X5.b_2
import androidx.annotation.Keep

/**
 * A plain class: no generated equals, toString or copy.
 */
@Keep
class User(
    @field:b_2("msisdn")
    val msisdn: String,
    @field:b_2("name")
    val name: String
)
