package mw.co.tnm.topup.tnmsmartapp.auth;

import android.view.View;

/**
 * Holds no state, so one instance can serve any number of views.
 */
public final class VerifyDeviceClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The click only reads the activity's static index
        int index = VerifyDeviceActivity.DEFAULT_INDEX;
    }
}
