/*
 * Shows the betting services already loaded by PayBillsActivity in an expandable list. It reads
 * that activity's shared static service list and clears its loading flag. It then wires a
 * group-expand listener and a child-click listener to the same list. The toolbar title comes from
 * the TOOlBAR_TITLE extra, and the home arrow goes back.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions

import android.os.Bundle
import android.view.MenuItem

import app.ui.expandable.ServicesExpandableAdapter

import mw.co.tnm.topup.tnmsmartapp.BaseActivity

import databinding.BettingBinding

import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.BillChildClickListener
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayBillsActivity

internal class BettingActivity : BaseActivity() {

    lateinit var binding: BettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BettingBinding.inflate(layoutInflater)

        val rootView = binding.root
        setContentView(rootView)

        setSupportActionBar(binding.toolbarLayout.target)

        supportActionBar?.setTitle(intent.getStringExtra("TOOlBAR_TITLE"))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val serviceList = PayBillsActivity.serviceList
        PayBillsActivity.loading = false

        // If the shared list is null the adapter is null too, so nothing is listed, but both
        // listeners are still created with the null list.
        val adapter = serviceList?.let { list ->
            ServicesExpandableAdapter(1, list)
        }

        binding.expandableList.setAdapter(adapter)
        val listener = GroupExpandListener(this, serviceList, DEFAULT_INDEX)
        binding.expandableList.setOnGroupExpandListener(listener)

        val childClickListener = BillChildClickListener(serviceList, this, 1)
        binding.expandableList.setOnChildClickListener(childClickListener)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar home arrow is handled here; every other item goes to the superclass.
        return if (item.itemId == android.R.id.home) {
            this.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
