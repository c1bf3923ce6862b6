/*
 * Handles the context-available event for one of four bundle activities, chosen by an integer
 * given at construction. Each branch casts the host to its activity type and stops if that
 * activity is already marked injected. Otherwise it sets the flag, fetches the generated component
 * and casts it to the matching component interface. Because the flag is set first, a repeat
 * callback for the same activity returns without fetching again.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import mw.co.tnm.topup.tnmsmartapp.BaseActivity;

public final class BundlesCallback implements OnContextAvailableListener {
    // Selects which activity this listener injects.
    public final int kind;
    public final BaseActivity host;

    /**
     * The host's runtime class must match kind; for example, kind 2 with a BuyBundleActivity
     * throws ClassCastException when the callback fires.
     */
    public BundlesCallback(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.host = baseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                BuyBundleActivity buyBundleActivity = (BuyBundleActivity) this.host;
                if (buyBundleActivity.injected) {
                    return;
                }
                buyBundleActivity.injected = true;
                ((BuyBundleComponent) buyBundleActivity.generatedComponent()).getClass();
                return;
            case 1:
                InternetBundlesActivity internetBundlesActivity = (InternetBundlesActivity) this.host;
                if (internetBundlesActivity.injected) {
                    return;
                }
                internetBundlesActivity.injected = true;
                ((InternetBundlesComponent) internetBundlesActivity.generatedComponent()).getClass();
                return;
            case 2:
                SmsBundlesActivity smsBundlesActivity = (SmsBundlesActivity) this.host;
                if (smsBundlesActivity.injected) {
                    return;
                }
                smsBundlesActivity.injected = true;
                ((SmsBundlesComponent) smsBundlesActivity.generatedComponent()).getClass();
                return;
            // Any kind other than 0, 1 or 2, such as 3 or -1, treats the host as
            // VoiceBundlesActivity.
            default:
                VoiceBundlesActivity voiceBundlesActivity = (VoiceBundlesActivity) this.host;
                if (voiceBundlesActivity.injected) {
                    return;
                }
                voiceBundlesActivity.injected = true;
                ((VoiceBundlesComponent) voiceBundlesActivity.generatedComponent()).getClass();
                return;
        }
    }
}
