package mw.co.tnm.topup.tnmsmartapp.data.models.streaming

import androidx.annotation.Keep

/**
 * Stream
 */
@Keep
data class Stream(
    val created_at: String,
    val end_date: String,
    val formatted_end_date: String,
    val formatted_start_date: String,
    val id: Int,
    val isLive: Boolean,
    val start_date: String,
    val stream_link: String,
    val team_one: TeamOne,
    val team_two: TeamTwo,
    val updated_at: String
)
