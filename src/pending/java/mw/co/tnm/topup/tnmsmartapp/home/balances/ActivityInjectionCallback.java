/*
 * Runs a one-time injection step for one of three activities, chosen by screenIndex: 0 selects
 * BundleCategoryActivity, 1 selects OffersActivity, and any other value selects
 * SingleBundleSharingActivity. The target is cast to the chosen type, so a target that does not
 * match its index throws ClassCastException when inject runs.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances;

import android.content.Context;

import listeners.ContextAvailableListener;

public final class ActivityInjectionCallback implements ContextAvailableListener {
    // Marks the selected activity as injected the first time its context is available
    public final int screenIndex;
    public final mw.co.tnm.topup.tnmsmartapp.BaseActivity target;

    public ActivityInjectionCallback(mw.co.tnm.topup.tnmsmartapp.BaseActivity target, int screenIndex) {
        this.screenIndex = screenIndex;
        this.target = target;
    }

    @Override
    public final void inject(Context context) {
        // For example, a screenIndex of 7 falls through to default, so the target must be a
        // SingleBundleSharingActivity.
        switch (screenIndex) {
            case 0:
                BundleCategoryActivity activity = (BundleCategoryActivity) target;
                // injected is set before the component cast, so a second inject call on the same
                // activity does nothing.
                if (!activity.injected) {
                    activity.injected = true;
                    ((BundleCategoryActivityComponent) activity.generatedComponent()).getClass();
                }
                break;
            case 1:
                OffersActivity activity1 = (OffersActivity) target;
                if (!activity1.injected) {
                    activity1.injected = true;
                    ((OffersActivityComponent) activity1.generatedComponent()).getClass();
                }
                break;
            default:
                SingleBundleSharingActivity activity2 = (SingleBundleSharingActivity) target;
                if (!activity2.injected) {
                    activity2.injected = true;
                    ((SingleBundleSharingActivityComponent) activity2.generatedComponent()).getClass();
                }
                break;
        }
    }
}
