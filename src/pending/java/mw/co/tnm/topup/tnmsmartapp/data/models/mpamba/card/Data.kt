package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.card

import androidx.annotation.Keep
import serialization.JsonName

 /**
  * Card types and collection points carried in the data field of DebitCardResponse.
  */
 @Keep
data class Data(
    @JsonName("card_types")
    val cardTypes: List<CardType>,
    @JsonName("collection_points")
    val collectionPoints: List<CollectionPoint>
)
