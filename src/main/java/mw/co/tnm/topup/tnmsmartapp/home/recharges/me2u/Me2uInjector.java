/*
 * Injects one of four Me2U activities once, when its context becomes available, choosing the
 * activity by an integer variant. The constructor stores the host and variant. onContextAvailable
 * casts the host to the matching activity type, sets that activity's injected flag, and casts its
 * generated component to the matching callbacks interface. The host must really be of the type its
 * variant selects, or the cast throws ClassCastException.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u;

import android.content.Context;

/**
 * Per-variant ContextAvailableListener for the host Activity.
 */
public final class Me2uInjector
        implements androidx.activity.contextaware.OnContextAvailableListener {
    public final int variant;
    public final mw.co.tnm.topup.tnmsmartapp.BaseActivity host;

    public Me2uInjector(final mw.co.tnm.topup.tnmsmartapp.BaseActivity host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Variant 0 is BundleMe2UActivity, 1 ConfirmBundleMe2uActivity and 2 ConfirmMe2uActivity;
        // every other value, such as 3 or -1, falls to Me2UActivity.
        switch (variant) {
            case 0: {
                BundleMe2UActivity activity = (BundleMe2UActivity) host;
                // The flag is set before the component is fetched, so a second callback for the
                // same activity does nothing.
                if (!activity.injected) {
                    activity.injected = true;
                    Me2uBundleCallbacks callbacks = (Me2uBundleCallbacks) activity.generatedComponent();
                    callbacks.getClass();
                }
                return;
            }
            case 1: {
                ConfirmBundleMe2uActivity activity = (ConfirmBundleMe2uActivity) host;
                if (!activity.injected) {
                    activity.injected = true;
                    ConfirmBundleMe2uCallbacks callbacks = (ConfirmBundleMe2uCallbacks) activity.generatedComponent();
                    callbacks.getClass();
                }
                return;
            }
            case 2: {
                ConfirmMe2uActivity activity = (ConfirmMe2uActivity) host;
                if (!activity.injected) {
                    activity.injected = true;
                    ConfirmMe2uCallbacks callbacks = (ConfirmMe2uCallbacks) activity.generatedComponent();
                    callbacks.getClass();
                }
                return;
            }
            default: {
                Me2UActivity activity = (Me2UActivity) host;
                if (!activity.injected) {
                    activity.injected = true;
                    Me2uCallbacks callbacks = (Me2uCallbacks) activity.generatedComponent();
                    callbacks.getClass();
                }
                return;
            }
        }
    }
}
