package mw.co.tnm.topup.tnmsmartapp.data.models.faqs

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Faqs(
    @SerializedName("question")
    val question: String,
    @SerializedName("answer")
    val answer: String
)
