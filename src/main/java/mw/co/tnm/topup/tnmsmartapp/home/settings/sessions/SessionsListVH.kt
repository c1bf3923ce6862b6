package mw.co.tnm.topup.tnmsmartapp.home.settings.sessions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.sessions.Session
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivitySessionsBinding
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The sessions list: one row per session with its device, number and last use, and a button that
 * hands the row's session to onLogout.
 */
class SessionsListVH(
    private val sessions: MutableList<Session>,
    scope: CoroutineScope,
    private val onLogout: (Session) -> Unit
) : RecyclerView.Adapter<SessionsListVH.Holder>() {

    class Holder(val binding: ActivitySessionsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ActivitySessionsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = sessions.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val session = sessions[position]
        val context = holder.binding.root.context
        holder.binding.deviceText.text = context.getString(R.string.session_info, session.device, session.os)
        holder.binding.msisdnText.text = session.active_msisdn
        val lastUsed = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(session.last_used_at)
        holder.binding.lastUsedText.text = context.getString(
            R.string.session_date, SimpleDateFormat("EEE MMM dd yyyy hh:mm a", Locale.ENGLISH).format(lastUsed!!)
        )
        holder.binding.logoutButton.setOnClickListener { onLogout(session) }
    }
}
