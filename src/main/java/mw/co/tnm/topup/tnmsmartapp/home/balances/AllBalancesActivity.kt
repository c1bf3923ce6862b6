/*
 * Shows the balance of the subscriber held in MainActivity.subscriber. It reuses the bundle item
 * layout and passes the toolbar, account type, balance, phone and swipe-refresh views to showOnly.
 * The screen is drawn once in onCreate, and a swipe redraws it from the same static field, with no
 * fetch here. onResume hands over to MainActivity whenever that field is null.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import mw.co.tnm.topup.tnmsmartapp.databinding.BundleItemBinding
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.adapters.BalanceDetailsAdapter
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Subscriber
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@Suppress("unused", "PrivatePropertyName")
class AllBalancesActivity : AppCompatActivity() {

    lateinit var binding: BundleItemBinding

    /**
     * Tolerates a null subscriber: the texts are set to null and so show empty, and the adapter
     * becomes null, leaving the list blank. Because this also stops the refresh spinner, the
     * refresh listener can call it directly.
     */
    fun showSubscriber(inputSubscriber: Subscriber?) {

        binding.swipeRefresh.isRefreshing = false
        binding.accountType.text = inputSubscriber?.accountType
        binding.balanceValue.text = inputSubscriber?.balances?.balance?.value
        binding.phoneNumber.text = inputSubscriber?.primaryAccount?.phone
        // A new layout manager is set on every call, including each refresh.
        binding.balancesRecycler.layoutManager = LinearLayoutManager(this)
        val adapter: BalanceDetailsAdapter? =
            inputSubscriber?.balances?.bundles?.let { BalanceDetailsAdapter(it) }
        binding.balancesRecycler.adapter = adapter
    }

    override fun onResume() {
        super.onResume()

        // This activity is finished here, so back from MainActivity does not bring it up again.
        if (MainActivity.subscriber == null) {
            startActivity(Intent(this, MainActivity::class.java))
            this.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BundleItemBinding.inflate(
            layoutInflater
        )

        setContentView(binding.root)
        binding.showOnly(binding.toolbar.root, binding.accountType, binding.balanceValue, binding.phoneNumber, binding.swipeRefresh)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        showSubscriber(MainActivity.subscriber)

        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)

        binding.swipeRefresh.setOnRefreshListener {
            // This reads the same static field again, so it shows nothing new unless other code
            // has replaced MainActivity.subscriber.
            showSubscriber(MainActivity.subscriber)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow acts like the system back button, returning to the screen
            // below instead of starting a parent activity.
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }
}
