/*
 * Sealed type with exactly two cases, a titled header or a wrapped Notification, so a when over it
 * is exhaustive.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.notifications

import androidx.annotation.Keep

@Keep
sealed class NotificationItem {

    @Keep
    data class HeaderItem(
        val title: String,
    ): NotificationItem()

    @Keep
    data class DataItem(
        val notification: Notification,
    ): NotificationItem()
}
