/*
 * Groups BrineLor records under a name and description, with no logic of its own.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.simswaps

import androidx.annotation.Keep

@Keep
data class BrineLorCategory(
    val name: String,
    val description: String,
    val simswaps: List<BrineLor>
)
