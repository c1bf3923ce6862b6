/*
 * Renders the result of a notifications load into the activity's list, or shows a message. With
 * kind 0 the observed value is taken as a nullable list of notifications. The refresh spinner and
 * loading dialog are cleared, and notifications are bucketed by local calendar day under Today,
 * Yesterday or a dd MMM yyyy label. The flattened header-and-row list is then handed to an
 * ItemsAdapter. Any other kind treats the value as an error string and shows it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.notifications

import app.adapters.ItemsAdapter
import android.text.format.DateUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import mw.co.tnm.topup.tnmsmartapp.data.models.notifications.Notification
import mw.co.tnm.topup.tnmsmartapp.data.models.notifications.NotificationItem

class NotificationsObserver(private val activity: NotificationsActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when(kind) {
            0 -> {
                // The unchecked cast depends on kind 0 observers being attached only to a source
                // that emits notification lists; a value of another type fails here or when its
                // elements are used.
                val handleNotification = data as List<Notification?>?
                activity.loadingDialog?.dismiss()
                activity.binding.swipeRefreshLayout.isRefreshing = false
                if (activity.loadingDialog != null) {
                    activity.loadingDialog?.dismiss()
                }
                if (!handleNotification.isNullOrEmpty()) {
                    val manager = LinearLayoutManager(activity).apply {
                        orientation = RecyclerView.VERTICAL
                    }
                    activity.binding.recyclerView.layoutManager = manager
                    // groupBy keeps keys in first-seen order, so headers follow the order of the
                    // incoming list, and same-day notifications that are not adjacent still share
                    // one header.
                    val groupedNotification = handleNotification.groupBy {
                        val inputFormat =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                        val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                        // createdAt is read as UTC but outputFormat uses the device zone, so
                        // 23:30Z falls on the next day in a UTC+2 zone; a null element or a
                        // timestamp not matching the pattern throws, and nothing is shown.
                        val date = inputFormat.parse(it!!.createdAt)
                        val formattedDate = outputFormat.format(date)
                        // Re-parsing the day label gives local midnight of that day, which is the
                        // value isToday and isYesterday compare.
                        val longFormattedDate = SimpleDateFormat(
                            "dd MMM yyyy",
                            Locale.getDefault()
                        ).parse(formattedDate).time
                        when {
                            isToday(longFormattedDate) -> "Today"
                            isYesterday(longFormattedDate) -> "Yesterday"
                            else -> outputFormat.format(date)
                        }
                    }
                    val items = arrayListOf<NotificationItem>()

                    groupedNotification.entries.forEach { entry ->
                        items.add(NotificationItem.HeaderItem(entry.key))
                        items.addAll(entry.value.map { NotificationItem.DataItem(it!!) })
                    }

                    // A tapped row opens its notification itself, so this callback has nothing more to do.
                    val onNotificationSelected = { _: String, _: String -> }
                    val adapter = ItemsAdapter(items, onNotificationSelected)
                    activity.binding.recyclerView.adapter = adapter
                } else {
                    activity.showMessage("You don't have notifications")
                }
            }
            else -> {
                activity.binding.swipeRefreshLayout.isRefreshing = false
                if (activity.loadingDialog != null) {
                    activity.loadingDialog?.dismiss()
                }
                // Non-zero kinds expect a String; the cast throws on anything else, including
                // null.
                val errorMessage = data as String
                activity.showMessage(errorMessage)
            }
        }
    }
}

private fun isToday(time: Long): Boolean = DateUtils.isToday(time)

// A day is yesterday when moving it one day forward lands on today.
private fun isYesterday(time: Long): Boolean = DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS)
