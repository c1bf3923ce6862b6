package mw.co.tnm.topup.tnmsmartapp.home.settings.sessions

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.data.models.sessions.Session
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivitySessionsBinding

/**
 * A session row: its binding, the screen it shows in, and the session list its position indexes;
 * onSessionEnd ends the session chosen in the row's logout dialog.
 */
class SessionViewHolder(
    val binding: ActivitySessionsBinding,
    val context: Context,
    val sessions: List<Session>,
    val onSessionEnd: (Any) -> Unit
) : RecyclerView.ViewHolder(binding.root)
