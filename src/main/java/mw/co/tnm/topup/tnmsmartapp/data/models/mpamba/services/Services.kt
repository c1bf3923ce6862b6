/*
 * Holds the services payload, all entries plus favourite products, as read by Gson.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Services(
    @SerializedName("all")
    val all: List<All>,
    @SerializedName("favourites")
    val favourites: List<Product>
)
