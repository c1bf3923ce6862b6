/*
 * Turns each LiveData emission into updates on the bundle sharing screen. The constructor's mode
 * picks the branch, and the branch decides how the value is read: as nullable Data in mode 0, as a
 * String in mode 2, and not at all otherwise. Every branch dismisses the activity's loading
 * dialog. Only modes 0 and 2 stop the swipe refresh indicator.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import mw.co.tnm.topup.tnmsmartapp.adapters.bundle_sharing.BundleSharingAdapter
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.sharing.Data
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.sharing.Relation

// mode 0 shows the loaded data, 1 and 3 confirm a removal (3 also reloads), 2 shows an error message
class BundleSharingObserver(val activity: BundleSharingActivity, val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // The cast is to a nullable type, so a null emission passes through here and every
                // later step has to handle it.
                val data = value as Data?
                activity.binding.swipeRefresh.isRefreshing = false
                activity.loadingDialog?.dismiss()
                // A null data or null relationshipType also lands in this branch, because null
                // differs from both "is_parent" and "none". That case hides the add button and
                // shows "Sharing You".
                if (data?.relationshipType != "is_parent" && data?.relationshipType != "none") {
                    activity.binding.addButton.visibility = View.GONE
                    activity.binding.titleText.text = "Sharing You"
                } else {
                    activity.binding.titleText.text = "Beneficiaries"
                    // isNullOrEmpty treats a null data, a null relations list and an empty list
                    // the same way.
                    if (data?.relations.isNullOrEmpty()) {
                        // The empty text is shown only while the list is empty.
                        activity.binding.emptyText.visibility = View.VISIBLE
                    } else {
                        activity.binding.emptyText.visibility = View.GONE
                    }
                }
                // The adapter receives both listeners along with relationshipType, and each
                // listener is given the activity.
                val parentClickListener = ParentSelectedAction(activity)
                val beneficiaryClickListener = BeneficiarySelectedAction(activity)
                // A new layout manager and adapter are built on every emission, so each refresh
                // replaces the whole list.
                val layoutManager = LinearLayoutManager(activity)
                activity.binding.recyclerView.layoutManager = layoutManager
                // When data or its relations are null, the adapter stays null, and assigning it
                // clears any list left from an earlier emission.
                var adapter: BundleSharingAdapter? = null
                if (data != null) {
                    val relations = data.relations
                    if (relations != null) {
                        adapter = BundleSharingAdapter(relations, data.relationshipType, parentClickListener, beneficiaryClickListener)
                    }
                }
                activity.binding.recyclerView.adapter = adapter
            }
            1 -> {
                activity.loadingDialog?.dismiss()
                activity.showMessage("Bundle removed successfully")
            }
            2 -> {
                val message = value as String
                activity.binding.swipeRefresh.isRefreshing = false
                activity.loadingDialog?.dismiss()
                activity.showMessage(message)
            }
            else -> {
                // Mode 3 and any other unlisted mode reach this branch. Unlike mode 1, it calls
                // loadBeneficiaries after the message so that the list is reloaded.
                activity.loadingDialog?.dismiss()
                activity.showMessage("Bundle removed successfully")
                activity.loadBeneficiaries()
            }
        }
    }
}
