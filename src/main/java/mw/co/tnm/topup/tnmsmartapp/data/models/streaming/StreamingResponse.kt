package mw.co.tnm.topup.tnmsmartapp.data.models.streaming

import androidx.annotation.Keep

/**
 * Streaming Response
 */
@Keep
data class StreamingResponse(
    val errors: List<Any>,
    val message: String,
    val streams: List<Stream>,
    val trace: List<Any>
)
