/*
 * Wraps a sessions reply: a message, the Session list, and errors and trace as plain strings.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.sessions

import androidx.annotation.Keep

@Keep
data class SessionsResponse(
    val errors: List<String>,
    val message: String,
    val sessions: List<Session>,
    val trace: List<String>
)
