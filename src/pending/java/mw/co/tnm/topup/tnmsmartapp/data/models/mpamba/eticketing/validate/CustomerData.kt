package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.validate

import json.JsonName
import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming. All three fields are non-null Strings, including cardNumber.
 */
@Keep
data class CustomerData(
    @JsonName("card_number")
    val cardNumber: String,
    @JsonName("full_name")
    val fullName: String,
    @JsonName("phone_number")
    val phoneNumber: String
)
