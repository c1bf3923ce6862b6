package mw.co.tnm.topup.tnmsmartapp.data.models.faqs

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FaqsResponse(
    @SerializedName("data")
    val data: List<Faqs?>,
    @SerializedName("message")
    val message: String
)
