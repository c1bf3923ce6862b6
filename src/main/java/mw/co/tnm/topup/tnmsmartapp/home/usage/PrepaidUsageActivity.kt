/*
 * Shows the usage and balance screen from the usage and subscriber values already held in
 * MainActivity's shared fields, with no fetch of its own. onCreate binds those fields once and
 * sets up the toolbar and pull-to-refresh. onResume then sends the user back to MainActivity and
 * closes this screen if either field is null.
 */
package mw.co.tnm.topup.tnmsmartapp.home.usage

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ItemsAdapter
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Subscriber
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Usage
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityPrepaidUsageBinding

class PrepaidUsageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPrepaidUsageBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrepaidUsageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarHolder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // This bind runs before the null check in onResume, so bindUsage must cope with null
        // values. Its safe calls pass null to the text views, which leaves them blank.
        bindUsage(MainActivity.usage, MainActivity.subscriber)

        binding.swipeRefresh.setColorSchemeResources(
            R.color.appPrimaryColor
        )

        // A refresh only rebinds the same shared fields and reloads nothing, so the spinner is
        // cleared straight away.
        binding.swipeRefresh.setOnRefreshListener {
            bindUsage(MainActivity.usage, MainActivity.subscriber)
            binding.swipeRefresh.isRefreshing = false
        }

    }

    override fun onResume() {
        super.onResume()
        if (MainActivity.usage == null || MainActivity.subscriber == null) {
            startActivity(Intent(this, MainActivity::class.java))
            this.finish()
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    private fun bindUsage(usage: Usage?, subscriber: Subscriber?) {
        // The postpaid card is only ever made visible here. For other account types it keeps
        // whatever visibility the layout gives it.
        if (subscriber?.accountType == "POSTPAID") {
            binding.postpaidCard.visibility = View.VISIBLE
        }

        binding.balanceText.text = subscriber?.balances?.balance?.value
        binding.accountTypeText.text = subscriber?.accountType
        binding.phoneText.text = subscriber?.primaryAccount?.phone
        binding.smsText.text = usage?.sMS?.value
        binding.dataText.text = usage?.data?.total
        binding.voiceText.text = usage?.voice?.value

        val llm = LinearLayoutManager(this)


        binding.recyclerView.layoutManager = llm
        // With no usage, or no data items, the adapter is null, so the list shows no rows.
        binding.recyclerView.adapter = usage?.data?.items?.let {
            ItemsAdapter(
                2, it
            )
        }
    }
}
