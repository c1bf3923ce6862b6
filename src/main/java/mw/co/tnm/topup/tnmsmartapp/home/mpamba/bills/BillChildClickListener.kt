/*
 * Turns a tap on a package row in an expandable list into the screen that takes that package's
 * payment details. The integer mode picks the host screen and the data shape: mode 0 reads the
 * favourites of a Services object, and any other mode reads a list of Biller entries, using each
 * biller's first product. In every mode it first stores the chosen product (and, from lists, the
 * biller) in PayBillsActivity's companion fields. It then starts PayDstvActivity for a package
 * named "DStv" and PayPackagedMerchantActivity for any other, passing the package name and id as
 * extras.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills

import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Biller
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Services
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.BettingActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.PayDstvActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.PayPackagedMerchantActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.SubscriptionsActivity

/**
 * The data and host must match the mode. Mode 0 needs a Services object and a PayBillsActivity,
 * mode 1 needs a Biller list and a BettingActivity, and any other mode needs a Biller list and a
 * SubscriptionsActivity; a host of another type throws ClassCastException.
 */
class BillChildClickListener(
    private val data: Any?,
    private val host: AppCompatActivity,
    private val mode: Int): ExpandableListView.OnChildClickListener {
    /**
     * Each branch returns true from inside its run block, so every click counts as handled.
     */
    override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int,
                              childPosition: Int, id: Long): Boolean {
        return when(mode){
            0 -> {
                (host as PayBillsActivity).run {
                    val merchants = data as Services
                    // selectedProduct is set before the activity starts, so the next screen can
                    // read it from the companion object.
                    PayBillsActivity.loading = true
                    PayBillsActivity.selectedProduct = merchants.favourites?.get(groupPosition)
                    val selectedPackage = merchants.favourites?.get(groupPosition)?.packages
                        ?.get(childPosition)
                    // The name is compared ignoring case, so "dstv" also opens PayDstvActivity. A
                    // null favourites list or package name makes the test false, which falls back
                    // to PayPackagedMerchantActivity. An index past the end of either list throws
                    // instead.
                    val intent = if(merchants.favourites?.get(groupPosition)?.packages
                            ?.get(childPosition)?.name?.equals(
                        "DStv", true) == true){
                        Intent(this@run, PayDstvActivity::class.java)
                    } else Intent(this@run, PayPackagedMerchantActivity::class.java)
                    // The same package name becomes the toolbar title; a null name is put as a
                    // null extra.
                    intent.putExtra("TOOlBAR_TITLE",
                        merchants.favourites?.get(groupPosition)?.packages?.get(childPosition)?.name)
                    intent.putExtra("PACKAGE_ID",
                        merchants.favourites?.get(groupPosition)?.packages?.get(childPosition)?.id)
                    startActivity(intent)
                    // This is a non-local return from the inline run block, so it leaves
                    // onChildClick directly.
                    return true
                }
            }

            1 -> {
                (host as BettingActivity).run {
                    // After this cast, data is smart-cast to a nullable Biller list for the rest
                    // of the block. If data is null, selectedBiller and selectedProduct both
                    // become null.
                    data as List<Biller>?
                    PayBillsActivity.selectedBiller = data?.get(groupPosition)
                    // Only the first product of each biller is used. For group 2 and child 1, the
                    // package read is billers[2].products[0].packages[1].
                    val selectedPackage = data?.get(groupPosition)?.products?.get(0)?.packages
                        ?.get(childPosition)
                    PayBillsActivity.selectedProduct = data?.get(groupPosition)?.products?.get(0)
                    // Unlike mode 0 and the last mode, this comparison is case-sensitive, so only
                    // the exact text "DStv" opens PayDstvActivity.
                    if(data?.get(groupPosition)?.products?.get(0)?.packages?.get(childPosition)?.name
                            ?.equals("DStv") == true){
                        val intent = Intent(this@run, PayDstvActivity::class.java)
                        // Here data is known to be non-null, because the DStv test above could
                        // only pass on a non-null list; that is why plain indexing is allowed.
                        intent.putExtra("TOOlBAR_TITLE",
                            data[groupPosition]?.products?.get(0)?.packages?.get(childPosition)?.name)
                        intent.putExtra("PACKAGE_ID",
                            data[groupPosition]?.products?.get(0)?.packages?.get(childPosition)?.id)
                        startActivity(intent)
                        return true
                    }
                    val intent = Intent(this@run, PayPackagedMerchantActivity::class.java)
                    intent.putExtra("TOOlBAR_TITLE",
                        data?.get(groupPosition)?.products?.get(0)?.packages?.get(childPosition)?.name)
                    intent.putExtra("PACKAGE_ID",
                        data?.get(groupPosition)?.products?.get(0)?.packages?.get(childPosition)?.id)
                    startActivity(intent)
                    return true
                }
            }
            else -> {
                (host as SubscriptionsActivity).run {
                    data as List<Biller>?
                    PayBillsActivity.selectedBiller = data?.get(groupPosition)
                    val selectedPackage = data?.get(groupPosition)?.products?.get(0)?.packages
                        ?.get(childPosition)
                    PayBillsActivity.selectedProduct = data?.get(groupPosition)?.products?.get(0)
                    // This is the same routing as mode 1, except the name match ignores case.
                    if(data?.get(groupPosition)?.products?.get(0)?.packages?.get(childPosition)?.name
                            ?.equals("DStv", true) == true){
                        val intent = Intent(this@run, PayDstvActivity::class.java)
                        intent.putExtra("TOOlBAR_TITLE",
                            data[groupPosition]?.products?.get(0)?.packages?.get(childPosition)?.name)
                        intent.putExtra("PACKAGE_ID",
                            data[groupPosition]?.products?.get(0)?.packages?.get(childPosition)?.id)
                        startActivity(intent)
                        return true
                    }
                    val intent = Intent(this@run, PayPackagedMerchantActivity::class.java)
                    intent.putExtra("TOOlBAR_TITLE",
                        data?.get(groupPosition)?.products?.get(0)?.packages?.get(childPosition)?.name)
                    intent.putExtra("PACKAGE_ID",
                        data?.get(groupPosition)?.products?.get(0)?.packages?.get(childPosition)?.id)
                    startActivity(intent)
                    return true
                }

            }
        }
    }
}
