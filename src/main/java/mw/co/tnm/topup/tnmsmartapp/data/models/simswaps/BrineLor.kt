/*
 * Per-msisdn swap record; @Keep stops shrinking from renaming the snake_case fields Gson matches
 * to JSON keys.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.simswaps

import androidx.annotation.Keep

@Keep
data class BrineLor(
    val msisdn: String,
    val pending_swap: Boolean,
    val swappable: Boolean,
    val requests: List<Request>
)
