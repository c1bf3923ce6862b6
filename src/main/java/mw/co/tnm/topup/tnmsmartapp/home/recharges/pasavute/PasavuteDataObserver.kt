/*
 * Handles PasavuteActivity's load result. Type 0 publishes the airtime and data lists to
 * PasavuteActivity's shared static fields, builds a pager with an airtime tab and a bundles tab,
 * and links the pager to the tab strip. Any other type dismisses the dialog and shows data as a
 * message.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute

import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayoutMediator

import mw.co.tnm.topup.tnmsmartapp.adapters.pasavute.PasavuteAdapter
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.Data

class PasavuteDataObserver(val activity: PasavuteActivity, val actionType: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (actionType) {
            0 -> {
                activity.loadingDialog?.dismiss()
                // A null Data sets both shared lists to null, and the tab fragments then read that
                // null in onViewCreated.
                val pasavuteData = data as Data?
                PasavuteActivity.pasavuteItems = pasavuteData?.airtime
                PasavuteActivity.loanItems = pasavuteData?.data
                // A new adapter is built on each result. The fragment order, airtime then data,
                // must match the title array at positions 0 and 1.
                activity.pasavuteFragsAdapter = PasavuteAdapter(activity.supportFragmentManager, activity.lifecycle)
                activity.pasavuteFragsAdapter.fragments.add(AirtimeTabFragment())
                activity.pasavuteFragsAdapter.fragments.add(DataTabFragment())
                activity.binding.viewPager.adapter = activity.pasavuteFragsAdapter
                // Only onConfigureTab is used on this path, reading the array as tab titles, and
                // actionType 2 is never read there.
                val tabFragmentsCreators: PasavuteRefreshAction = PasavuteRefreshAction(2, arrayOf("Airtime", "Bundles"))

                // Ties the tab strip to the pager and keeps both in sync
                val tabLayout = activity.binding.tabLayout
                val viewPager = activity.binding.viewPager
                val tabMediator = TabLayoutMediator(tabLayout, viewPager, tabFragmentsCreators)
                tabMediator.attach()
                // Moves the indicator to the pager's current page right away.
                tabLayout.setScrollPosition(viewPager.currentItem, 0.0f, true, true)
            }
            else -> {
                activity.loadingDialog?.dismiss()
                activity.showMessage(data as String)
            }
        }
    }
}
