/*
 * Shows one notification picked on the list screen, taking it from the shared
 * NotificationsActivity.selectedNotification instead of intent extras. On create it sets the
 * toolbar title, asks the view model to mark the item read, fills in the body and wires the action
 * button to open the item's hyperlink. When nothing is selected, the read call, body text and
 * button wiring are all skipped.
 */
package mw.co.tnm.topup.tnmsmartapp.home.notifications

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityNotificationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationActivity : BaseActivity() {

    private lateinit var binding: ActivityNotificationBinding

    private val viewModel: NotificationsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setup toolbar i.e set back arrow and title
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            // The title ends up null if no notification is selected or any link in this chain is
            // null, leaving the action bar without a title.
            title = NotificationsActivity.selectedNotification?.notification?.data?.title
        }

        if (NotificationsActivity.selectedNotification != null) {
            with(NotificationsActivity.selectedNotification!!) {

                // update notification to be read
                viewModel.setRead(this.notification.id)

                binding.bodyText.text = this.notification.data.body
                // Only a null hyperlink hides the button, so an empty or non-text hyperlink still
                // leaves it visible.
                if (this.notification.data.hyperlink == null) {
                    binding.actionButton.visibility = View.GONE
                }

                binding.actionButton.setOnClickListener {
                    // The safe cast turns a hyperlink that is not a String into null, and empty
                    // text is skipped too, so in both cases tapping the visible button does
                    // nothing.
                    val url = notification.data.hyperlink as? String
                    if (url != null && url.isNotEmpty()) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        // ACTION_VIEW lets the system choose an app for the link's scheme, such as
                        // a browser for an http address.
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    // listen to MenuItem selections in order to go back up the hierarchy
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow acts exactly like the back button, returning to whichever
                // screen opened this one.
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
