package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Biller(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("media")
    val media: List<Media>
)
