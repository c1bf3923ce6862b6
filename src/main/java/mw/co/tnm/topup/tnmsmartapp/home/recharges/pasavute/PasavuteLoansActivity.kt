/*
 * Lists pasavute loans with pull-to-refresh. onCreate and each swipe call getLoans. Every emission
 * of the loans LiveData builds a fresh adapter and stops the spinner, and errors stop it too. The
 * button opens the new-pasavute screen and closes this one.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.adapters.pasavute.PasavuteLoansAdapter
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityPasavuteLoansBinding
import timber.log.Timber
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@AndroidEntryPoint
class PasavuteLoansActivity : BaseActivity() {
    @JvmField var injected = false

    init {
        // Added in the constructor so it runs when onCreate dispatches context availability,
        // before the view setup below.
        addOnContextAvailableListener(PasavuteInjector(this, 2))
    }

    companion object { const val DEFAULT_PAGE = 0 }

    val viewModel: PasavuteViewModel by viewModels()

    lateinit var binding : ActivityPasavuteLoansBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasavuteLoansBinding.inflate(layoutInflater)

        setContentView(binding.root)
        binding.showOnly(binding.toolbar.root, binding.recyclerView, binding.emptyText, binding.fab)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        binding.swipeRefresh.setColorSchemeResources(R.color.yellow)

        binding.swipeRefresh.setOnRefreshListener {

            // Detaching the adapter blanks the list while the refetch runs, so stale rows are not
            // shown.
            binding.recyclerView.adapter = null

            viewModel.getLoans()
        }

        viewModel.getLoans()

        viewModel.loans.observe(this@PasavuteLoansActivity) {
            Timber.d("Loaded new %s Loans for refresh", it.size)
            if (binding.swipeRefresh.isRefreshing) {
                binding.recyclerView.adapter = null
            }
            // A new adapter is built per emission, so each refresh replaces the whole list rather
            // than diffing against the old one.
            val adapter = PasavuteLoansAdapter(binding.root)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(this@PasavuteLoansActivity)
            adapter.submitList(it)

            // This resets the spinner after the first load as well as after a swipe, and setting
            // false when idle has no effect.
            binding.swipeRefresh.isRefreshing = false

        }

        viewModel.errorMessage.observe(this@PasavuteLoansActivity) {
            binding.swipeRefresh.isRefreshing = false
            showMessage("Error", it ?: "Something went wrong")
        }

        // The divider is added once here. Adding it inside the observer would stack another
        // divider on every refresh.
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(this, LinearLayoutManager(this).orientation)
        )

        binding.fab.setOnClickListener { view ->
            startActivity(Intent(this@PasavuteLoansActivity, NewPasavuteActivity::class.java))
            // Finishing drops this screen from the back stack, so back from the new screen does
            // not return to this list.
            finish()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
