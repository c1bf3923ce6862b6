/*
 * Handles LiveData results for ManageSavedAccountsActivity, and the constructor's type picks the
 * branch. Type 0 receives the saved beneficiary list. It toggles the empty view and installs a new
 * GroupedItemAdapter with select and delete callbacks bound to the activity. Type 1 ignores its
 * value and calls loadAccounts on the activity. Any other type shows the value as a message. Every
 * branch first stops the pull-to-refresh spinner and dismisses the progress dialog, so neither
 * stays visible once a result arrives.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba

import app.adapters.GroupedItemAdapter
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries.Product as MpambaPhone
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ManageSavedAccountsObserver(private val activity: ManageSavedAccountsActivity, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // The cast is to a non-null list, so this mode expects its source never to emit
                // null.
                val beneficiaries = value as List<MpambaPhone>
                with(activity) {
                    binding.swipeRefresh.isRefreshing = false
                    progressDialog?.dismiss()
                    if (beneficiaries.isEmpty()) {
                        binding.emptyView.visibility = View.VISIBLE
                    } else {
                        binding.emptyView.visibility = View.GONE
                    }
                    val onPhoneDel =
                        ManageSavedAccountsOnAccountSelectedDel(this)
                    val onPhoneSelected =
                        ManageSavedAccountsOnAccountSelected(this)

                    // Setup recycler view
                    val layoutManager = LinearLayoutManager(
                        this,
                        RecyclerView.VERTICAL,
                        false
                    )

                    binding.recyclerView.layoutManager = layoutManager

                    // A new adapter is installed even for an empty list, so rows from an earlier
                    // load are cleared while the empty view shows.
                    val registeredLineAdapter =
                        GroupedItemAdapter(beneficiaries, onPhoneSelected, onPhoneDel, 0)
                    binding.recyclerView.adapter = registeredLineAdapter
                }
            }
            // The emitted value is not read here; the emission only triggers a fresh load of the
            // accounts.
            1 -> {
                with(activity) {
                    binding.swipeRefresh.isRefreshing = false
                    progressDialog?.dismiss()
                    loadAccounts()
                }
            }
            else -> {
                val message = value as String
                with(activity) {
                    binding.swipeRefresh.isRefreshing = false
                    progressDialog?.dismiss()
                    showMessage(message)
                }
            }
        }
    }
}
