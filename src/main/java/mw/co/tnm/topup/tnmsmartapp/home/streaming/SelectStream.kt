package mw.co.tnm.topup.tnmsmartapp.home.streaming

import mw.co.tnm.topup.tnmsmartapp.data.models.streaming.Stream

/**
 * Select stream event
 */
data class SelectStream(val stream: Stream): StreamingEvents
