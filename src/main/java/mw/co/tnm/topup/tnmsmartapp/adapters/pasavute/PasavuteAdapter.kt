package mw.co.tnm.topup.tnmsmartapp.adapters.pasavute

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.AirtimeTabFragment
import mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.DataTabFragment

/**
 * The Pasavute screen's two pages, Airtime and Bundles. The screen's root view gives the
 * activity whose lifecycle the pages follow.
 */
class PasavuteAdapter(root: View, fragmentManager: FragmentManager) :
    FragmentStateAdapter(fragmentManager, (root.context as FragmentActivity).lifecycle) {

    private val titles = arrayOf("Airtime", "Bundles")

    override fun getItemCount(): Int = titles.size

    override fun createFragment(position: Int): Fragment =
        if (position == 0) AirtimeTabFragment() else DataTabFragment()

    fun getPageTitle(position: Int): String = titles[position]
}
