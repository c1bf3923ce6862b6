/*
 * Reacts to a group being expanded in a biller list. It keeps only one group open, then either
 * shows a bottom sheet of that biller's products or goes straight to a payment screen. The kind
 * passed in decides which host activity the code casts to and which payment screen it opens;
 * otherwise the two branches take the same steps. Besides intent extras, the chosen biller and
 * product are handed on through PayBillsActivity's shared static fields, and the listener
 * remembers the last expanded position between calls.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions

import android.content.Intent
import android.view.LayoutInflater
import android.widget.ExpandableListView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.appcompat.app.AppCompatActivity as CompatActivity

import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Biller
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayBillsActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayMerchantActivity

import com.google.android.material.bottomsheet.BottomSheetDialog

import app.bundles.ui.MultiTypeListAdapter

// kind 0 serves BettingActivity, any other kind serves SubscriptionsActivity
class GroupExpandListener(
    private val activity: CompatActivity,
    private val billers: List<Biller>?,
    private val kind: Int
) :
    ExpandableListView.OnGroupExpandListener {
    /**
     * Starts at -1, meaning no group has been expanded yet. It is updated on every expand so the
     * next expand knows which group to close.
     */
    private var lastExpandedPosition = -1

    override fun onGroupExpand(groupPosition: Int) {
        // kind must match the concrete activity, because the casts below throw ClassCastException
        // if, for example, kind 0 is paired with SubscriptionsActivity.
        when(kind){
            0 ->{
                val bettingActivity = activity as BettingActivity
                // Keeps one group open at a time. Example: expanding group 2 while group 0 is open
                // collapses 0 and records 2; expanding 2 again after the user closed it skips the
                // collapse.
                if (groupPosition != lastExpandedPosition) {
                    bettingActivity.binding.expandableList.collapseGroup(
                        lastExpandedPosition
                    )
                }
                lastExpandedPosition = groupPosition
                // A null billers list gives a null biller, and nothing further happens. The
                // position comes straight from the list view, so the list must line up with the
                // adapter's groups.
                val biller = billers?.get(groupPosition)
                if (biller != null) {
                    // An empty products list ends the expand here, the same as a null one.
                    val products = biller.products ?: return
                    if (products.isEmpty()) return
                    // Acts only when the first product has an empty packages list. A null packages
                    // list makes the comparison false, and a non-empty one also leaves this
                    // listener with nothing to do.
                    if (products[0]?.packages?.isEmpty() == true) {
                        // Stored in the shared static field so the next screen can read which
                        // biller was chosen.
                        PayBillsActivity.selectedBiller = biller
                        // With several products, a bottom sheet lists them, and the user's pick is
                        // handled by BettingProductSelected, which gets this dialog and the
                        // activity.
                        if (products.size > 1) {
                            val view =
                                LayoutInflater.from(activity)
                                    .inflate(R.layout.product_list_view_item, null, false)
                            val dialog = BottomSheetDialog(activity)
                            dialog.setContentView(view)
                            val productName = dialog.findViewById<TextView>(R.id.product_name)
                            val recycler = dialog.findViewById<RecyclerView>(R.id.recycler_view)
                            // The sheet's title shows the biller name. The views are looked up on
                            // the dialog after setContentView, and the safe calls skip them if the
                            // layout lacks those ids.
                            productName?.text = biller.name
                            val productSelectedListener =
                                BettingProductSelected(dialog, bettingActivity)
                            val adapter =
                                MultiTypeListAdapter(
                                    products,
                                    productSelectedListener,
                                    5
                                )
                            recycler?.layoutManager = LinearLayoutManager(activity)
                            recycler?.adapter = adapter
                            dialog.show()
                        } else {
                            // With exactly one product, the sheet is skipped and the betting
                            // payment screen opens directly, with the product's name as title and
                            // its id as PRODUCT_ID.
                            val intent = Intent(activity, PayBettingActivity::class.java)
                            intent.putExtra("TOOlBAR_TITLE", products[0]?.name)
                            intent.putExtra("PRODUCT_ID", products[0]?.id)
                            activity.startActivity(intent)
                            // Set after startActivity but within this same main-thread call, so it
                            // is in place before the new screen is created.
                            PayBillsActivity.selectedProduct = products[0]
                        }
                    }
                }
            }
            else ->{
                val subscriptionsActivity = activity as SubscriptionsActivity
                if (groupPosition != lastExpandedPosition) {
                    subscriptionsActivity.binding.expandableList.collapseGroup(
                        lastExpandedPosition
                    )
                }
                lastExpandedPosition = groupPosition
                val biller = billers?.get(groupPosition)
                if (biller != null) {
                    val products = biller.products ?: return
                    if (products.isEmpty()) return
                    // DEFAULT_INDEX is 0, so this checks the same first product as the betting
                    // branch.
                    if (products[SubscriptionsActivity.DEFAULT_INDEX]?.packages?.isEmpty() == true) {
                        PayBillsActivity.selectedBiller = biller
                        if (products.size > 1) {
                            val view =
                                LayoutInflater.from(activity)
                                    .inflate(R.layout.product_list_view_item, null, false)
                            val dialog = BottomSheetDialog(activity)
                            dialog.setContentView(view)
                            val productName = dialog.findViewById<TextView>(R.id.product_name)
                            val recycler = dialog.findViewById<RecyclerView>(R.id.recycler_view)
                            productName?.text = biller.name
                            // Picks from this sheet go to ProductSelectedListener, which opens
                            // PayMerchantActivity.
                            val productSelectedListener =
                                ProductSelectedListener(dialog, subscriptionsActivity)
                            val adapter =
                                MultiTypeListAdapter(
                                    products,
                                    productSelectedListener,
                                    5
                                )
                            recycler?.layoutManager = LinearLayoutManager(activity)
                            recycler?.adapter = adapter
                            dialog.show()
                        } else {
                            // With one product, the product is stored before the merchant payment
                            // screen starts, and its id is sent under both BILLER_PRODUCT_ID and
                            // PRODUCT_ID.
                            val intent = Intent(activity, PayMerchantActivity::class.java)
                            PayBillsActivity.selectedProduct = products[SubscriptionsActivity.DEFAULT_INDEX]
                            intent.putExtra("TOOlBAR_TITLE", products[SubscriptionsActivity.DEFAULT_INDEX]?.name)
                            intent.putExtra("BILLER_PRODUCT_ID", products[SubscriptionsActivity.DEFAULT_INDEX]?.id)
                            intent.putExtra("PRODUCT_ID", products[SubscriptionsActivity.DEFAULT_INDEX]?.id)
                            activity.startActivity(intent)
                        }
                    }
                }
            }
        }

    }
}
