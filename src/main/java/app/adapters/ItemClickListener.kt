/*
 * Tap handler for a notification row. It stores the tapped DataItem in
 * NotificationsActivity.selectedNotification, reports its id and body through the adapter's
 * onNotificationSelected, then starts NotificationActivity. The when has only an else branch, so
 * every kind value takes this path.
 */
package app.adapters

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.data.models.notifications.NotificationItem
import mw.co.tnm.topup.tnmsmartapp.home.notifications.NotificationActivity
import mw.co.tnm.topup.tnmsmartapp.home.notifications.NotificationsActivity
import app.notifications.MessageViewHolder

// kind: 0 favourites, 1 bills, anything else notifications
class ItemClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val holder: RecyclerView.ViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {
                // Both casts must hold, or onClick throws ClassCastException; ItemsAdapter
                // attaches this listener to MessageViewHolder rows.
                adapter as ItemsAdapter
                holder as MessageViewHolder
                NotificationsActivity.selectedNotification =
                    adapter.items[position] as NotificationItem.DataItem
                val notification = (adapter.items[position] as NotificationItem.DataItem).notification
                // The callback is optional: when it is null nothing is reported, but the activity
                // still opens.
                adapter.onNotificationSelected?.invoke(notification.id, notification.data.body)
                val context = holder.itemView.rootView.context
                // The new-task flag lets startActivity work from a context that is not an
                // Activity.
                context.startActivity(
                    Intent(
                        context,
                        NotificationActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }
}
