/*
 * Injects one of three Pasavute activities once, when its context becomes available. The integer
 * variant picks NewPasavuteActivity (0), PasavuteActivity (1) or, for any other value,
 * PasavuteLoansActivity. Each branch casts the stored host, sets its injected flag and casts the
 * activity's generated component to that activity's callbacks interface; a host of the wrong type
 * throws ClassCastException.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute;

import android.content.Context;

/**
 * Per-variant ContextAvailableListener for the host Activity.
 */
public final class PasavuteInjector
        implements androidx.activity.contextaware.OnContextAvailableListener {
    public final int variant;
    public final mw.co.tnm.topup.tnmsmartapp.BaseActivity host;

    public PasavuteInjector(final mw.co.tnm.topup.tnmsmartapp.BaseActivity host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (variant) {
            case 0: {
                NewPasavuteActivity activity = (NewPasavuteActivity) host;
                // Setting the flag first keeps repeated callbacks from fetching the component
                // again.
                if (!activity.injected) {
                    activity.injected = true;
                    NewPasavuteCallbacks callbacks = (NewPasavuteCallbacks) activity.generatedComponent();
                    // getClass() throws NullPointerException if the component was null; the
                    // callbacks interface declares no methods, so nothing else is injected.
                    callbacks.getClass();
                }
                return;
            }
            case 1: {
                PasavuteActivity activity = (PasavuteActivity) host;
                if (!activity.injected) {
                    activity.injected = true;
                    PasavuteCallbacks callbacks = (PasavuteCallbacks) activity.generatedComponent();
                    callbacks.getClass();
                }
                return;
            }
            default: {
                PasavuteLoansActivity activity = (PasavuteLoansActivity) host;
                if (!activity.injected) {
                    activity.injected = true;
                    PasavuteLoansCallbacks callbacks = (PasavuteLoansCallbacks) activity.generatedComponent();
                    callbacks.getClass();
                }
                return;
            }
        }
    }
}
