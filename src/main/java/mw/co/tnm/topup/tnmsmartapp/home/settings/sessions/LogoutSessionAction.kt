/*
 * Handles a tap on one session's log-out item by showing a loading dialog that names that
 * session's active number, then asking the activity's view model to log out of that session.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.sessions

import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.sessions.Session

/**
 * Class for action when Log out session item is clicked
 */
internal class LogoutSessionAction(
    private val activity: SessionsActivity,
) : (Session) -> Unit {
    override fun invoke(session: Session) {

        activity.progressDialog = BaseActivity.showLoadingDialog(
            activity, activity.getString(
                R.string.logging_out_of_number,
                session.active_msisdn
            )
        )

        activity.viewModel.logoutFromSession(session)
    }
}
