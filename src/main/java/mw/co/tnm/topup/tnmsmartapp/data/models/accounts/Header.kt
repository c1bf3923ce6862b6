/*
 * Pairs a title with a description, with no JSON key annotations.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.accounts

import androidx.annotation.Keep

@Keep
data class Header(
    val title: String,
    val description: String

)
