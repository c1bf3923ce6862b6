package mw.co.tnm.topup.tnmsmartapp.home.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.notifications.NotificationItem

/**
 * Lists the notifications, title over body; a tap hands the notification's id and body to
 * onNotificationSelected.
 */
class NotificationAdapter(private val onNotificationSelected: (String, String) -> Unit) :
    RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    private val items = ArrayList<NotificationItem.DataItem>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val body: TextView = view.findViewById(R.id.body)
    }

    fun updateList(notifications: List<NotificationItem.DataItem?>) {
        items.clear()
        items.addAll(notifications.filterNotNull())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.notification_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notification = items[position].notification
        holder.title.text = notification.data.title
        holder.body.text = notification.data.body
        holder.itemView.setOnClickListener { onNotificationSelected(notification.id, notification.data.body) }
    }

    override fun getItemCount() = items.size
}
