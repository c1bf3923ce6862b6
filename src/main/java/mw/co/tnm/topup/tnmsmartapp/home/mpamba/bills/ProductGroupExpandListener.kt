/*
 * Keeps at most one favourite group open in an expandable list by collapsing the group that was
 * open before. When the expanded favourite has no packages, it skips the child list and opens
 * PayMerchantActivity for that product, after storing the product in PayBillsActivity.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills

import android.content.Intent
import android.widget.ExpandableListView
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Services

class ProductGroupExpandListener(
    private val merchants: Services,
    private val activity: PayBillsActivity): ExpandableListView.OnGroupExpandListener {

    /**
     * -1 means no group has been expanded yet, so on the first expansion collapseGroup is called
     * with -1.
     */
    private var previousGroup: Int = -1

    override fun onGroupExpand(groupPosition: Int) {
        // For example, expanding group 2 and then group 5 collapses group 2 and records 5.
        // Expanding group 5 again collapses nothing.
        if (groupPosition != previousGroup)
            activity.binding.expandableList.collapseGroup(previousGroup)
        previousGroup = groupPosition
        PayBillsActivity.loading = true
        // A null favourites list, a null entry or a null package list all count as empty. The
        // activity then starts with a null title and a null product id.
        if(merchants.favourites?.get(groupPosition)?.packages.isNullOrEmpty()){
            PayBillsActivity.selectedProduct = merchants.favourites?.get(groupPosition)
            val merchant = merchants.favourites?.get(groupPosition)
            val intent = Intent(activity, PayMerchantActivity::class.java)
            intent.putExtra("TOOlBAR_TITLE", merchant?.name)
            intent.putExtra("PRODUCT_ID", merchant?.id)
            activity.startActivity(intent)
        }
    }
}
