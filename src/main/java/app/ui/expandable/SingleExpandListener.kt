/*
 * Collapses the previously expanded group when a new one expands; model chooses the target, 0 for
 * a FaqInnerListView and any other value for the FAQsActivity's expandableView.
 */
package app.ui.expandable

import android.view.KeyEvent
import android.widget.ExpandableListView

import mw.co.tnm.topup.tnmsmartapp.home.services.faqs.FAQsActivity

// Keeps a single group expanded by collapsing the previously expanded one
class SingleExpandListener(@JvmField val lastExpaned: KeyEvent.Callback, @JvmField val model: Int) : ExpandableListView.OnGroupExpandListener {
    /**
     * -1 until the first expansion; after each expand it holds the group just opened.
     */
    @JvmField
    var expandedGroup = -1

    override fun onGroupExpand(groupPosition: Int) {
        when(model) {
            0 -> {
                if (groupPosition != expandedGroup) {
                    (lastExpaned as FaqInnerListView).collapseGroup(expandedGroup)
                }
            }
            else -> {
                if (groupPosition != expandedGroup) {
                    (lastExpaned as FAQsActivity).viewBinding.expandableView.collapseGroup(expandedGroup)
                }
            }
        }
        expandedGroup = groupPosition

    }
}
