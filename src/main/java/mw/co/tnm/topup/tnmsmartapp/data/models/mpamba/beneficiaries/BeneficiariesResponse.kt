package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BeneficiariesResponse(
    @SerializedName("beneficiaries")
    val beneficiaries: List<Beneficiary>,
    @SerializedName("message")
    val message: String
)
