/*
 * Reacts when a context becomes available for one RegisterMpambaActivity by marking the activity
 * injected and fetching its generated component, so later context callbacks for that activity
 * return at once.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.register;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RegisterMpambaCallback implements OnContextAvailableListener {
    public final RegisterMpambaActivity activity;

    public RegisterMpambaCallback(RegisterMpambaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        RegisterMpambaActivity activity = this.activity;
        // The activity's own flag makes repeat calls no-ops; the cast below throws unless the
        // component implements RegisterMpambaComponent.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((RegisterMpambaComponent) activity.generatedComponent()).getClass();
    }
}
