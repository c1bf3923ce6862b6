/*
 * Shows the user's login sessions and lets them end one session or all of them. onCreate inflates
 * the layout, starts a session fetch and observes four view-model LiveData streams, each with a
 * SessionsStateObserver built with its own index. Swiping reloads the list, and the button starts
 * a logout of all sessions. Each of these shows a loading dialog kept in progressDialog, which
 * LogoutSessionAction also sets.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.sessions

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.data.models.sessions.Session
import mw.co.tnm.topup.tnmsmartapp.databinding.BrineLorItemBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@AndroidEntryPoint
class SessionsActivity : BaseActivity() {

    internal val viewModel: SessionsViewModel by viewModels()

    /**
     * Holds only the latest loading dialog, so each new load or logout overwrites it and an
     * earlier dialog that is still showing loses its reference.
     */
    internal var progressDialog: AlertDialog? = null

    @JvmField var injected = false

    init {
        // Added in the initializer so the listener is already in place when the context becomes
        // available during onCreate.
        addOnContextAvailableListener(SessionsInjector(this, 1))
    }

    internal lateinit var binding : BrineLorItemBinding

    /**
     * The fetch is requested before the dialog is shown, and its result arrives through the
     * observer on _sessions.
     */
    internal fun loadSessions() {
        viewModel.getSessions()
        progressDialog = showLoadingDialog(this, "Getting user sessions")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BrineLorItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.showOnly(binding.toolbarHolder.root, binding.swipeRefresh, binding.button)
        setSupportActionBar(binding.toolbarHolder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        loadSessions()


        viewModel._sessions.observe(this, SessionsStateObserver(this, 0))
        viewModel._logoutAll.observe(this, SessionsStateObserver(this, 1))
        viewModel._logout.observe(this, SessionsStateObserver(this, 2))

        viewModel.getErrorLiveData().observe(this, SessionsStateObserver(this, 3))
        binding.swipeRefresh.setOnRefreshListener {
            // The pull-to-refresh spinner is stopped at once because loadSessions shows its own
            // loading dialog.
            binding.swipeRefresh.isRefreshing = false
            loadSessions()
        }

        binding.button.setOnClickListener {

            if (isConnectedToWiFi(applicationContext)) {
                // The dialog names the primary phone unless it is null or the literal "Guest".
                progressDialog = if (MainActivity.subscriber?.primaryAccount?.phone != null && MainActivity.subscriber?.primaryAccount?.phone != "Guest")
                    showLoadingDialog(this, "Logging out of all sessions \n${MainActivity.subscriber?.primaryAccount?.phone}")
                else showLoadingDialog(this, "Logging out of all sessions")

                viewModel.viewModelScope.launch {
                    viewModel.logoutAllSessions()
                }

            } else {

                progressDialog = if (MainActivity.subscriber?.primaryAccount?.phone != null && MainActivity.subscriber?.primaryAccount?.phone != "Guest")
                    showLoadingDialog(this, "Logging out of all sessions \n${MainActivity.subscriber?.primaryAccount?.phone}")
                else showLoadingDialog(this, "Logging out of all sessions")

                viewModel.viewModelScope.launch {
                    viewModel.logoutAllSessions()
                }

            }




        }
    }

    /**
     * A null list does nothing, and an empty list dismisses the dialog and shows a message. Any
     * other list is copied into a mutable list that backs a new adapter wired to
     * LogoutSessionAction.
     */
    private fun handleSessions(data: List<Session>?) {
        if (data != null) {
            if (data.isEmpty()) {
                progressDialog?.dismiss()

                showMessage("Session list is empty")
            } else {
                binding.recyclerView.apply {
                    setHasFixedSize(true)

                    adapter = SessionsListVH(
                        data.toMutableList(), viewModel.viewModelScope,
                        LogoutSessionAction(this@SessionsActivity)
                    )

                }

            }
        }




    }

    private fun handleLogOutOfAll(data: String?) {
        // Cleared on every success, even when the data is null.
        getSharedPreferences("app_sets", MODE_PRIVATE).edit().clear().apply()
        if (data != null) {
            // The returned text is shown with LogoutAndFinishAction passed along with it, and a
            // null text shows nothing.
            showMessage(data, LogoutAndFinishAction(this@SessionsActivity))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves the same as the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
