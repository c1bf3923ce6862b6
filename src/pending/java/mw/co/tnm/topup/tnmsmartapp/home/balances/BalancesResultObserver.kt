/*
 * Applies balance request outcomes to BalancesFragment, with the constructor position deciding the
 * expected value type and the reaction. Positions 0 to 4 stop the swipe-refresh spinner and
 * dismiss the loading dialog. Each then shows a dialog, renders the Subscriber, refreshes the view
 * model and reports, or does nothing more. Any other position clears the cached MainActivity data
 * and stored login keys and opens LoginActivity.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances

import android.content.Intent
import androidx.lifecycle.Observer
import base.BaseActivity
import com.afollestad.materialdialogs.MaterialDialog
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.auth.LoginActivity
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Subscriber
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils

class BalancesResultObserver(private val fragment: BalancesFragment, private val position: Int)
    : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(position) {
            0 -> {
                t as String
                fragment.binding.swipeRefresh.isRefreshing = false

                fragment.loadingDialog?.dismiss()

                // The dialog is built only while the fragment has a context, and that context is
                // cast to BaseActivity for the Okay listener, so a host of another type throws.
                fragment.context?.let {
                    val alertDialog = MaterialDialog(it)
                    MaterialDialog.b(alertDialog, t)
                    alertDialog.a()
                    MaterialDialog.c(alertDialog, "Okay", BalancesOkayListener(fragment, it as BaseActivity), 1)
                    alertDialog.show()
                }
            }

            1 -> {
                t as Subscriber
                fragment.binding.swipeRefresh.isRefreshing = false

                fragment.loadingDialog?.dismiss()

                fragment.showBalances(t)
            }

            2 -> {
                t as String
                fragment.binding.swipeRefresh.isRefreshing = false

                fragment.loadingDialog?.dismiss()

                // The view model refresh is started before the message dialog appears, so both
                // happen on the same result.
                fragment.viewModel.refresh()
                fragment.showMessageDialog(t)
            }
            3 -> {
                t as String
                fragment.binding.swipeRefresh.isRefreshing = false

                fragment.loadingDialog?.dismiss()

            }
            4 -> {
                t as String
                fragment.binding.swipeRefresh.isRefreshing = false

                fragment.loadingDialog?.dismiss()

                fragment.showMessageDialog(t)
            }
            else -> {
                fragment.loadingDialog?.dismiss()

                MainActivity.subscriber = null
                MainActivity.usages = null
                MainActivity.bundles = null
                MainActivity.usage = null
                DateTimePhoneUtils.clearFlag("NEW_LOGIN")
                DateTimePhoneUtils.clearFlag("FRESH_LOGIN")
                DateTimePhoneUtils.clearPreference("DEVICE_GRANT_KEY")
                DateTimePhoneUtils.clearPreference("ACCESS_TOKEN")
                val intent = Intent(fragment.activity, LoginActivity::class.java)
                fragment.startActivity(intent)
            }
        }

    }

}
