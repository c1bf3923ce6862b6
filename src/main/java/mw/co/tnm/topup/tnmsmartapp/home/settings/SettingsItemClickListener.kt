/*
 * Opens the destination of one settings row, chosen by the index given at construction. The
 * destination is an activity for about, accounts, sessions or PIN change, a logout confirmation
 * dialog, a share chooser, or a web page for privacy and for any other index.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import mw.co.tnm.topup.tnmsmartapp.home.services.keep.CancelClickListener
import mw.co.tnm.topup.tnmsmartapp.home.settings.accounts.AccountsActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.sessions.SessionsActivity

class SettingsItemClickListener(private val fragment: SettingsFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (index) {

            ABOUT_ITEM     -> fragment.startActivity(Intent(fragment.activity, AboutActivity::class.java))
            ACCOUNTS_ITEM  -> fragment.startActivity(Intent(fragment.activity, AccountsActivity::class.java))
            // Nothing is shown when the fragment is detached and activity is null. The "Yes"
            // button goes to LogoutConfirmListener.
            LOGOUT_ITEM    -> {

                fragment.activity?.let {

                    AlertDialog.Builder(it).setMessage("Are you sure?").setTitle("Logout")
                        .setPositiveButton("Yes", LogoutConfirmListener(fragment))
                        .setNegativeButton("No", CancelClickListener(1)).create().show()

                }

            }
            SESSIONS_ITEM -> fragment.startActivity(Intent(fragment.activity, SessionsActivity::class.java))
            CHANGE_PIN_ITEM -> fragment.startActivity(Intent(fragment.activity, ChangeMpambaPinActivity::class.java))
            SHARE_ITEM     -> {

                try {

                    val shareIntent = Intent(Intent.ACTION_SEND).apply {

                        type = "text/plain"
                        // The store link is built from the context's package name. With a null
                        // context the text ends in "null".
                        putExtra(Intent.EXTRA_TEXT, "Hey! Did you know that you can simplify how you buy bundles and perform Mpamba services using the Acme Connect app? You can give it a try by downloading it from here: https://play.google.com/store/apps/details?id=${fragment.context?.packageName}")

                    }

                    fragment.startActivity(Intent.createChooser(shareIntent, "choose one"))

                } catch (exception: ActivityNotFoundException) {

                    // Fallback used when starting the chooser throws ActivityNotFoundException: it
                    // opens the store page in a viewer instead. This call is not itself caught.
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${fragment.context?.packageName}")))

                }

            }
            // Index 6. The else branch below serves the terms row, which passes 7, and any other
            // unmatched index.
            PRIVACY_ITEM   -> fragment.startActivity(Intent().setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.parse("https://www.acme.example/#/support/privacy-policy")))
            else -> fragment.startActivity(Intent().setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.parse("https://www.acme.example/#/support/terms-and-conditions")))

        }

    }

    /**
     * Plain vals rather than constants. The when compares index against them by value, so they
     * must match the indices that SettingsFragment passes.
     */
    companion object {

        val ABOUT_ITEM          = 0
        val ACCOUNTS_ITEM       = 1
        val LOGOUT_ITEM         = 2
        val SESSIONS_ITEM       = 3
        val CHANGE_PIN_ITEM     = 4
        val SHARE_ITEM          = 5
        val PRIVACY_ITEM        = 6

    }

}
