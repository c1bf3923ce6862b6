package sessions

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.ViewClickListener
import mw.co.tnm.topup.tnmsmartapp.data.models.sessions.Session
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivitySessionsBinding

/**
 * A row of the sessions list (BundlesSessionsAdapter's session mode), written from its caller: the
 * adapter fills the texts from [context]; the row's Log out button asks first (ViewClickListener kind 12),
 * then hands its session to onSessionEnd.
 */
class SessionViewHolder(
	val binding: ActivitySessionsBinding,
	val context: Context,
	val sessions: List<Session>,
	onSessionEnd: (Session) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

	init {
		binding.logoutButton.setOnClickListener(ViewClickListener(12, this, onSessionEnd))
	}
}
