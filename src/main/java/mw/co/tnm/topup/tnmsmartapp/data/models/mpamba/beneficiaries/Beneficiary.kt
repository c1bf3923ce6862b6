package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A saved account, with the fields addBeneficiary/updateBeneficiary send.
 */
@Keep
data class Beneficiary(
    @SerializedName("id")
    val id: Int,
    @SerializedName("biller_product_id")
    val billerProductId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
)
