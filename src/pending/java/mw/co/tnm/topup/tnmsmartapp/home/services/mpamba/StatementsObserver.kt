/*
 * Applies LiveData emissions to MpambaStatementsActivity's views, using a branch fixed at
 * construction, so each data stream needs its own instance. The statements branch stops the
 * refresh spinner and dismisses the progress dialog. It then sets up a vertical list, appends the
 * emitted entries to both of the activity's lists and binds an adapter to tempStatementsList.
 * Search callbacks do not touch the list directly; they pass the query to the activity's static
 * filterStatements.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba

import app.bundles.ui.MultiTypeListAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import search.SearchListener

/**
 * Observes data for [MpambaStatementsActivity] and forwards search queries to its statement filter.
 *
 * @property [branch] selects which data this observer handles: 0 for the statements list,
 * 1 for the account name, any other value for an error message.
 */
class StatementsObserver(
    val activity: MpambaStatementsActivity,
    val branch: Int
) : Observer<Any?>, SearchListener {


    override fun onChanged(value: Any?) {

        when (branch) {

            0 -> {

                val statementsList = value as List<Statement>?
                activity.binding.swipeRefresh.isRefreshing = false
                activity.progressDialog?.dismiss()
                val onStatementSelected = onStatementSelected(activity)
                val layoutManager = LinearLayoutManager(activity)

                layoutManager.apply {

                    orientation = LinearLayoutManager.VERTICAL
                }

                activity.binding.recyclerView.layoutManager = layoutManager

                val dividerItemDecoration = DividerItemDecoration(

                    activity.binding.recyclerView.context, layoutManager.orientation
                )

                // The check stops a divider being added again on every emission.
                if (activity.binding.recyclerView.itemDecorationCount == 0) {
                    activity.binding.recyclerView.addItemDecoration(dividerItemDecoration)
                }

                // A null emission leaves both lists unchanged and sets a null adapter, which
                // empties the view. Entries are appended rather than replaced, so emissions of 5
                // and then 3 statements leave 8 in each list.
                val adapter = statementsList?.let {

                    activity.statementsList.addAll(statementsList)
                    activity.tempStatementsList.addAll(statementsList)
                    MultiTypeListAdapter(activity.tempStatementsList, onStatementSelected, 9, false)
                }

                activity.binding.recyclerView.adapter = adapter
            }

            1 -> {

                val accountName = value as String?
                activity.binding.swipeRefresh.isRefreshing = false
                activity.binding.title.text = accountName
                val preferences = SmartApp.preferences
                var currentAccount: String? = null

                preferences?.let {

                    // The phone number shown is null when preferences are unavailable or the key
                    // is absent.
                    if (preferences.contains("PHONE_NUMBER_KEY")) {

                        currentAccount = preferences.getString("PHONE_NUMBER_KEY", null)
                    }
                }

                activity.binding.phoneNumber.text = currentAccount
            }

            else -> {

                val message = value as String?
                activity.binding.swipeRefresh.isRefreshing = false
                activity.progressDialog?.dismiss()
                // This branch requires a non-null message; a null emission throws at the !!
                // assertion.
                activity.showPhoneMessage(message!!)
            }
        }
    }

    /**
     * Typing and submitting both filter the list the same way.
     */
    override fun onQueryTextChange(query: String?) {
        MpambaStatementsActivity.filterStatements(activity, query)
    }

    override fun onQueryTextSubmit(query: String?) {
        MpambaStatementsActivity.filterStatements(activity, query)
    }
}
