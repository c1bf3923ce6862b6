/*
 * When its context becomes available, ActivateMpambaActivity is marked as injected and its
 * generated component is cast to ActivateMpambaComponent. If the component is of another type, a
 * ClassCastException is thrown. The injected flag makes every later call a no-op.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.activation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivateMpambaCallback implements OnContextAvailableListener {

    public final ActivateMpambaActivity activity;

    public ActivateMpambaCallback(ActivateMpambaActivity activateMpambaActivity) {
        this.activity = activateMpambaActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ActivateMpambaActivity activateMpambaActivity = this.activity;
        if (!activateMpambaActivity.injected) {
            // The flag is set before the lookup, so a lookup that throws is not attempted again.
            activateMpambaActivity.injected = true;
            // Only resolves the generated component; fails if it is missing
            ((ActivateMpambaComponent) activateMpambaActivity.generatedComponent()).getClass();
        }
    }
}
