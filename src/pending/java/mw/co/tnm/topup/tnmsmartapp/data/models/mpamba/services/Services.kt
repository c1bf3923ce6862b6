package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services

import X5.b_2
import androidx.annotation.Keep

/**
 * Favourites are Product entries, while all holds All entries, so the two lists have different
 * element types.
 */
@Keep
data class Services(
    @b_2("all")
    val all: List<All>,
    @b_2("favourites")
    val favourites: List<Product>
)
