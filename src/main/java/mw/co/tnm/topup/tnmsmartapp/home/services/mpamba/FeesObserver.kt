/*
 * Reacts to LiveData emissions for FeesActivity, and the constructor's type chooses how each value
 * is read. Type 0 treats the value as a nullable list of fee rows. It either shows a no-fees
 * message or sets up the activity's recycler view with a vertical layout, a divider and a
 * MultiTypeListAdapter whose selection callback is TransactionFeeSelected, bound to the same
 * activity. Any other type treats the value as a message string. Both branches dismiss the
 * activity's loading dialog first, so the spinner does not outlive a response.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bundles.ui.MultiTypeListAdapter

/**
 * The mode is fixed at construction, so each LiveData the activity watches needs its own instance
 * with the right type.
 */
class FeesObserver(private val activity: FeesActivity, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val fees = value as List<Any>?
                with(activity) {
                    loadingDialog?.dismiss()
                    loadingDialog?.dismiss()
                    // A null list and an empty list are handled alike: the user gets a message
                    // instead of an empty screen.
                    if (fees.isNullOrEmpty()) {
                        showMessage("No fees available at the moment")
                    } else {
                        val onTransactionFeesSelected =
                            TransactionFeeSelected(this)

                        // Setup recycler view
                        val layoutManager = LinearLayoutManager(
                            this,
                            RecyclerView.VERTICAL,
                            false
                        ).apply {
                            orientation = 1
                        }

                        (binding.recyclerView as RecyclerView).layoutManager = layoutManager

                        val dividerItemDecoration = DividerItemDecoration(
                            baseContext,
                            layoutManager.orientation
                        )
                        (binding.recyclerView as RecyclerView).addItemDecoration(dividerItemDecoration)

                        // The third argument fills the same slot that the statements screen fills
                        // with MultiTypeListAdapter.TYPE_STATEMENT.
                        val registeredLineAdapter = MultiTypeListAdapter(fees, onTransactionFeesSelected, 2)
                        (binding.recyclerView as RecyclerView).adapter = registeredLineAdapter
                    }
                }
            }
            else -> {
                // This is an unchecked cast, so a value that is not a String reaching this mode
                // throws ClassCastException.
                val message = value as String
                with(activity) {
                    loadingDialog?.dismiss()
                    showMessage(message)
                }
            }
        }
    }
}
