package mw.co.tnm.topup.tnmsmartapp.data.models.streaming

import androidx.annotation.Keep

/**
 * Team one
 */
@Keep
data class TeamOne(
    val name: String
)
