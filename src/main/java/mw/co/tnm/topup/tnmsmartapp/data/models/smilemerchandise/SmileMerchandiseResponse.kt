/*
 * Holds a merchandise reply: the item list, a message, and loosely typed error and trace lists.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise

import androidx.annotation.Keep

@Keep
data class SmileMerchandiseResponse(
    val errors: List<Any>,
    val merchandises: List<Merchandise>,
    val message: String,
    val trace: List<Any>
)
