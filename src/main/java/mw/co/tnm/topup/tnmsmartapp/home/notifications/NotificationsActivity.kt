/*
 * Lists the user's notifications. On create and on every swipe-to-refresh it shows a loading
 * dialog and asks the view model to fetch them. Two observers then react to the view model's
 * notifications and errorMessage LiveData. The companion's selectedNotification is process-wide
 * state that NotificationActivity reads to know which item to show, so it outlives this screen.
 */
package mw.co.tnm.topup.tnmsmartapp.home.notifications

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import app.adapters.ItemsAdapter
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.NotificationsActivityBinding
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.notifications.NotificationItem

@AndroidEntryPoint
class NotificationsActivity : BaseActivity() {

    lateinit var binding: NotificationsActivityBinding

    var loadingDialog: AlertDialog? = null

    private val viewModel: NotificationsViewModel by viewModels()

    companion object {
        // Because it is static, it stays null until assigned and then keeps the last chosen item
        // for as long as the process lives.
        var selectedNotification: NotificationItem.DataItem? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NotificationsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setup toolbar i.e set back arrow
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        // The first fetch starts before the observers below are attached; LiveData hands an
        // observer the latest value once it starts observing, so an early reply is not lost.
        loadNotifications()

        // Colors for refresh loader
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.red)

        // On refresh action
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Each refresh shows a new dialog and sends a new request, even while an earlier one
            // is still pending.
            loadNotifications()
        }

        // The observers are tied to this activity's lifecycle, so they stop getting updates once
        // it is destroyed.
        viewModel.notifications.observe(this, NotificationsObserver(this, 0))

        // An error stops the swipe spinner and the dialog and shows the message.
        viewModel.errorMessage.observe(this, NotificationsObserver(this, 1))
    }

    private fun showNotifications(notifications: List<NotificationItem.DataItem?>) {
        val onNotificationSelected = { id: String, message: String -> }

        // Null entries are dropped first, so a list of five items with two nulls yields three
        // rows.
        val notificationAdapter = ItemsAdapter(ArrayList<NotificationItem>(notifications.filterNotNull()), onNotificationSelected)
        binding.recyclerView.adapter = notificationAdapter
    }

    // listen to MenuItem selections in order to go back up the hierarchy
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun loadNotifications() {

        val builder = SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Loading notifications...")

        // Each call replaces loadingDialog with a new dialog, so only the latest one stays
        // reachable through this field.
        loadingDialog = builder.build()
        loadingDialog!!.show()
        // The result arrives later through the LiveData observed in onCreate, and the LiveData
        // returned here is ignored.
        viewModel.getNotifications()
    }
}
