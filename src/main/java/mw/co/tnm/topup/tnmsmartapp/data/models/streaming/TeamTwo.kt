package mw.co.tnm.topup.tnmsmartapp.data.models.streaming

import androidx.annotation.Keep

/**
 * Team two
 */
@Keep
data class TeamTwo(
    val name: String
)
