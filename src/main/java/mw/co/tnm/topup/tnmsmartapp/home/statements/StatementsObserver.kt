/*
 * Reacts to LiveData updates for the statements screen, choosing its handling by the kind number
 * given at construction rather than by the value's type. Kind 0 shows a list of statements, kind 1
 * offers to open a saved file, and any other kind shows the value as an error message. Every
 * branch first dismisses the activity's progress dialog, if set, and stops the swipe-refresh
 * spinner.
 */
package mw.co.tnm.topup.tnmsmartapp.home.statements

import app.bundles.ui.MultiTypeListAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog

/**
 * A separate instance is needed per kind; kinds other than 0 cast to non-null String, so a null or
 * non-string value fails there.
 */
class StatementsObserver(val activity: StatementsActivity, val kind: Int): Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val statements = it as List<*>?

                activity.progressDialog?.dismiss()
                activity.binding.swipeRefreshLayout.isRefreshing = false

                // Null and empty lists both go to the message branch, which leaves any adapter
                // already on the recycler view in place.
                if (!statements.isNullOrEmpty()) {

                    val onDownloadSelected = StatementsDownloadSelectedAction(activity)

                    activity.binding.recyclerView.layoutManager =
                        LinearLayoutManager(activity).apply {
                            orientation = LinearLayoutManager.VERTICAL
                        }
                    // The guard stops each refresh from stacking another divider; the divider
                    // follows the vertical orientation set just above.
                    if (activity.binding.recyclerView.itemDecorationCount == 0)
                    activity.binding.recyclerView.addItemDecoration(
                        DividerItemDecoration(
                            activity.binding.recyclerView.context,
                            (activity.binding.recyclerView.layoutManager as LinearLayoutManager).orientation
                        )
                    )
                    val adapter = MultiTypeListAdapter(
                        statements,
                        onDownloadSelected,
                        10
                    )

                    activity.binding.recyclerView.adapter = adapter
                } else {
                    activity.showMessage("No statements found")

                }
            }
            1 -> {
                val filename = it as String

                activity.binding.swipeRefreshLayout.isRefreshing = false
                activity.progressDialog?.dismiss()

                MaterialDialog(activity).apply {
                    message(text = "Invoice downloaded successfully")
                    // With auto-dismiss off, the dialog stays open after a button tap unless the
                    // click actions close it themselves.
                    noAutoDismiss()
                    negativeButton(text = "Cancel", click = FileDownloadedCancelAction)
                    positiveButton(text = "Open File", click = FileDownloadedOpenAction(activity, filename))
                    show()
                }
            }
            else -> {
                val errorMessage = it as String

                activity.binding.swipeRefreshLayout.isRefreshing = false
                activity.progressDialog?.dismiss()

                activity.showMessage(errorMessage)
            }
        }
    }
}
