/*
 * When a service category is tapped in a list, stores that category's billers in
 * PayBillsActivity.serviceList and opens the matching billers screen with the category name as its
 * title.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Services
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.BettingActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.SubscriptionsActivity

class BillerItemClickListener(
    private val merchants: Services,
    private val activity: PayBillsActivity): AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The billers are stored before the activity starts, so the next screen can read them. A
        // null all list stores null.
        PayBillsActivity.serviceList =  merchants.all?.get(position)?.billers

        // A name of "Betting" or "TNM", in any case, opens BettingActivity; any other name, or a
        // null name, opens SubscriptionsActivity.
        val intent: Intent =
            if(merchants.all?.get(position)?.name?.equals(
                    "Betting", true) == true ||
            merchants.all?.get(position)?.name?.equals(
                "TNM", true) == true){
            Intent(activity, BettingActivity::class.java)
        }else Intent(activity, SubscriptionsActivity::class.java)
        intent.putExtra("TOOlBAR_TITLE", merchants.all?.get(position)?.name)
        activity.startActivity(intent)
    }
}
