/*
 * Groups the card types and collection points of a debit card reply; cardId and timeLine are
 * nullable, so callers must handle a missing card_id or timeline.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

 @Keep
data class Data(
    @SerializedName("card_types")
    val cardTypes: List<CardType>,
    @SerializedName("collection_points")
    val collectionPoints: List<CollectionPoint>,
    @SerializedName("card_id")
    val cardId: Int?,
    @SerializedName("timeline")
    val timeLine: Int?
)
