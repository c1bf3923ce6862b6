/*
 * Routes a tap on one services list entry to its destination, chosen by the position fixed at
 * construction. Positions 0 to 2 open no screen directly: they ask ServicesFragment to show a PIN
 * prompt and pass it a callback object built from the same fragment. Positions 3 to 12 start
 * screens through the fragment, or for 8 a web page. Any other position, including negatives,
 * opens ContactsActivity.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services

import android.content.Intent
import android.net.Uri
import android.view.View
import mw.co.tnm.topup.tnmsmartapp.home.services.faqs.FAQsActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.gsm_services.GSMServicesActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.incident.ReportIncidentActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.keep.KeepMyNumberActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.FeesActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.ManageSavedAccountsActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card.KhadiMbambandeActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.rating.RateUsActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.simswaps.BrineLorActivity

/**
 * position is never reassigned, so a given instance takes the same branch on every click.
 */
class ServicesItemClickListener(val fragment: ServicesFragment, val position: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored; the destination depends only on position.
     */
    override fun onClick(view: View?) {
        when(position) {
            // Example: position 0 shows the Mudzi Wathu prompt, and OpenMudziWathuWithPin, holding
            // the fragment, is handed to that prompt.
            0 -> {
                fragment.showPinDialogWithQuestion("Mudzi Wathu", "Please enter Mpamba pin to continue", OpenMudziWathuWithPin(fragment))
            }
            1 -> {
                fragment.showPinDialogWithQuestion(
                    "View Mpamba Statements", "Please enter Mpamba pin to confirm",
                    OpenStatementsWithPin(fragment)
                )
            }
            2 -> {
                fragment.showPinDialogWithQuestion(
                    "View Mpamba Receipts", "Please enter Mpamba pin to confirm",
                    OpenReceiptsWithPin(fragment)
                )
            }
            3 -> {
                fragment.startActivity(Intent(fragment.activity, RateUsActivity::class.java))
            }
            4 -> {
                fragment.startActivity(Intent(fragment.activity, ReportIncidentActivity::class.java))
            }
            5 -> {
                fragment.startActivity(Intent(fragment.activity, KhadiMbambandeActivity::class.java))
            }
            6 -> {
                fragment.startActivity(Intent(fragment.activity, FeesActivity::class.java))
            }
            7 -> {
                fragment.startActivity(Intent(fragment.activity, ManageSavedAccountsActivity::class.java))
            }
            8 -> {
                // ACTION_VIEW with a web URI lets the system choose an app to show the page,
                // instead of a screen of this app.
                val url = "https://www.betwayscores.com/tnm"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                fragment.startActivity(intent)
            }
            9 -> {
                fragment.startActivity(Intent(fragment.activity, KeepMyNumberActivity::class.java))
            }
            10 -> {
                fragment.startActivity(Intent(fragment.activity, BrineLorActivity::class.java))
            }
            11 -> {
                fragment.startActivity(Intent(fragment.activity, GSMServicesActivity::class.java))
            }
            12 -> {
                fragment.startActivity(Intent(fragment.activity, FAQsActivity::class.java))
            }
            else -> {
                fragment.startActivity(Intent(fragment.activity, ContactsActivity::class.java))
            }
        }
    }

}
