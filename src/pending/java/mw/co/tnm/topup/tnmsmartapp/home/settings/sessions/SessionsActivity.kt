package mw.co.tnm.topup.tnmsmartapp.home.settings.sessions

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.dispatch.BrineLorItemBinding
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.data.models.sessions.Session
import mw.co.tnm.topup.tnmsmartapp.data.models.sessions.Sessions
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils
import timber.log.Timber

@AndroidEntryPoint
class SessionsActivity : BaseActivity() {

    internal val viewModel: SessionsViewModel by viewModels()

    /**
     * Internal so LogoutSessionAction can replace it. Only the latest dialog is kept, and handlers
     * dismiss whichever one is stored here.
     */
    internal var progressDialog: AlertDialog? = null

    private lateinit var binding : BrineLorItemBinding

    /**
     * Starts the request and keeps the loading dialog so the state handlers can dismiss it later.
     */
    private fun loadSessions() {
        viewModel.getSessions()
        progressDialog = showLoadingDialog(this, "Getting user sessions")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BrineLorItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarHolder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Called before the observers are attached. LiveData still delivers its latest value once
        // the activity becomes active.
        loadSessions()


        viewModel.sessionsLiveData.observe(this) { handleSessionsState(it) }
        viewModel.logoutAllLiveData.observe(this) { handleLogOutOfAllState(it) }
        viewModel.logoutLiveData.observe(this) { handleLogOutState(it) }

        viewModel.errorLiveData.observe(this) {
            DateTimePhoneUtils.errorDialog(
                this,
                it
            ).show()
        }
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is stopped at once because the loading dialog shows progress instead.
            binding.swipeRefresh.isRefreshing = false
            loadSessions()
        }

        binding.button.setOnClickListener {

            // The connection type picks which view model call performs the logout of all sessions.
            if (isConnectedToWiFi(applicationContext)) {
                // A null or "Guest" subscriber is left out of the message.
                progressDialog = if (subscriber != null && subscriber != "Guest")
                    showLoadingDialog(this, "Logging out of all sessions \n$subscriber")
                else showLoadingDialog(this, "Logging out of all sessions")

                // Runs in the view model's scope, so the call is tied to the view model rather
                // than to this activity instance.
                viewModel.viewModelScope.launch {
                    viewModel.logoutOfAllSessions()
                }

            } else {

                progressDialog = if (subscriber != null && subscriber != "Guest")
                    showLoadingDialog(this, "Logging out of all sessions \n$subscriber")
                else showLoadingDialog(this, "Logging out of all sessions")

                viewModel.viewModelScope.launch {
                    viewModel.logOutOfAllSessionNoWIFi()
                }

            }




        }
    }

    /**
     * A null state falls to the empty branch and is ignored. Loading only logs.
     */
    private fun handleSessionsState(state: Resource<List<Session>>?) {
        when (state) {
            is Resource.Error -> {

                DateTimePhoneUtils.errorDialog(this, state.message).show()

            }

            is Resource.Loading -> {
                Timber.d("Loading sessions")
            }

            is Resource.Success -> {
                handleSessions(state.data)
            }

            else -> {

            }
        }
    }

    /**
     * Null data is ignored. An empty list closes the dialog and reports an error. Otherwise the
     * adapter gets a mutable copy of the list.
     */
    private fun handleSessions(data: List<Session>?) {
        if (data != null) {
            if (data.isEmpty()) {
                progressDialog?.dismiss()

                errorDialog(
                    mContext = this,
                    message =  "Session list is empty"
                ).show()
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

    private fun handleLogOutOfAllState(state: Resource<Sessions>?) {
        when (state) {
            is Resource.Error -> {
                progressDialog?.dismiss()

                DateTimePhoneUtils.errorDialog(
                    this,
                    state.message
                ).show()
            }
            is Resource.Loading -> {
                Timber.d("Logging out of all")
            }
            is Resource.Success -> {
                // The result is handled before the dialog is dismissed.
                handleLogOutOfAll(state.data)
                progressDialog?.dismiss()
            }

            else -> {

            }
        }

    }

    private fun handleLogOutOfAll(data: Sessions?) {
        // Cleared on every success, whatever the status code and even when the data is null.
        getSharedPreferences("app_sets", MODE_PRIVATE).edit().clear().apply()
        if (data != null) {
            // Success is the string "1". Any other code shows the server's message as an error.
            if (data.status_code == "1") {


                successDialog(this, data.status_message, "Okay",
                    LogoutAndFinishAction(this@SessionsActivity)).show()

            } else {

                errorDialog(this, data.status_message).show()
            }
        }
    }

    private fun handleLogOutState(state: Resource<Session>?) {
        when (state) {
            is Resource.Error -> {
                progressDialog?.dismiss()
                DateTimePhoneUtils.errorDialog(
                    this,
                    state.message
                ).show()
            }
            is Resource.Loading -> {
                Timber.d("Logging out")
            }
            is Resource.Success -> {
                handleLogOut(state.data)
                progressDialog?.dismiss()
            }
            else -> {

            }
        }

    }

    private fun handleLogOut(data: Session?) {
        if (data != null) {
            if (data.status_code == "1") {

                successDialog(this, data.status_message, "Okay") {
                    val fa : FragmentActivity = this ?: return@successDialog
                    verifyAndroidID(
                        fa,
                        activeMSISDN = null,
                        secondMSISDN = null, ""
                    );
                }.show()
            } else {
                errorDialog(this, data.status_message).show()
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button.
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
