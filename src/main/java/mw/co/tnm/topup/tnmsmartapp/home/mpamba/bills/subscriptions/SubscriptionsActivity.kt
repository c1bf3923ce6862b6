/*
 * Lists the billers held in PayBillsActivity.serviceList as expandable groups and wires expand and
 * child-click handling to them. Expanding a group goes through GroupExpandListener's non-zero kind
 * branch, which casts back to this activity and uses its binding and DEFAULT_INDEX.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions

import android.os.Bundle
import android.view.MenuItem

import app.ui.expandable.ServicesExpandableAdapter

import bindings.BettingBinding

import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.BillChildClickListener
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayBillsActivity

class SubscriptionsActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }
    lateinit var binding: BettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.header.target)
        supportActionBar?.setTitle(intent.getStringExtra("TOOlBAR_TITLE"))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        // Reads the shared static list rather than an intent extra, then clears the shared loading
        // flag.
        val billers = PayBillsActivity.serviceList
        PayBillsActivity.loading = false
        val baseAdapter =
            billers?.let { ServicesExpandableAdapter(1, it) }
        binding.expandableList.setAdapter(baseAdapter)
        // The same billers list goes to both listeners, so the positions they receive match the
        // adapter's groups.
        val billGroupListener = GroupExpandListener(this, billers, 1)
        binding.expandableList.setOnGroupExpandListener(billGroupListener)
        val billClickListener = BillChildClickListener(billers, this, 2)
        binding.expandableList.setOnChildClickListener(billClickListener)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
