/*
 * Feeds a ViewPager with ten rating-survey pages and creates each page's fragment from its
 * position. The order of the cases in getItem fixes the order in which the pages appear. getCount
 * tells the pager how many positions to ask for, so the two must change together.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.rate_us;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.airtime.AirtimeFragment;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.airtime_spending.AirtimeSpendingFragment;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.calls.CallsFragment;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.customer_care.CustomerCareFragment;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.favorite_services.FavoriteServicesFragment;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.internet.InternetFragment;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.mpamba.MpambaFragment;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.network.NetworkFragment;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.recommendations.RecommendationsFragment;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.services_use.ServicesUsageFragment;

public class RateUsFragmentAdapter extends FragmentPagerAdapter {


    public RateUsFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * FragmentPagerAdapter calls this only when the FragmentManager does not already hold a
     * fragment for the position, so a fresh instance is built the first time a page is needed and
     * kept after that.
     */
    @Override
    public Fragment getItem(int i) {
        switch (i){
            case 0:
                return new CustomerCareFragment();
            case 1:
                return new CallsFragment();
            case 2:
                return new MpambaFragment();
            case 3:
                return new InternetFragment();
            case 4:
                return new NetworkFragment();
            case 5:
                return new AirtimeFragment();
            case 6:
                return new FavoriteServicesFragment();
            case 7:
                return new ServicesUsageFragment();
            case 8:
                return new AirtimeSpendingFragment();
            case 9:
                return new RecommendationsFragment();
        }

        // Reached only for positions outside 0 to 9, which the pager does not request while
        // getCount returns 10.
        return null;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases above. A larger value makes getItem return null for the
        // extra pages, and a smaller one hides the last pages.
        return 10;
    }
}
