/*
 * Runs a one-time injection step for one of two activities when that activity's context becomes
 * available. The constructor fixes which activity the callback serves. onContextAvailable then
 * casts the stored BaseActivity to the matching class, so a kind that does not match the activity
 * throws ClassCastException. Each activity's injected flag turns every later call into a no-op.
 * The flag is set before the component lookup, so a lookup that throws is not tried again.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import mw.co.tnm.topup.tnmsmartapp.BaseActivity;

public final class MpambaInjectionCallback implements OnContextAvailableListener {
    // 0 selects GetBeneficiariesActivity, any other value SaveAccountActivity
    public final int activityKind;

    public final BaseActivity activity;

    /**
     * The kind must agree with the concrete activity class. For example, kind 1 with a
     * GetBeneficiariesActivity fails the cast to SaveAccountActivity.
     */
    public MpambaInjectionCallback(BaseActivity baseActivity, int i) {
        this.activityKind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.activityKind) {
            case 0:
                GetBeneficiariesActivity getBeneficiariesActivity = (GetBeneficiariesActivity) this.activity;
                if (!getBeneficiariesActivity.injected) {
                    getBeneficiariesActivity.injected = true;
                    // Only resolves the generated component; fails if it is missing
                    ((GetBeneficiariesComponent) getBeneficiariesActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            default:
                // Every kind other than 0 lands here, for example 1 or -1.
                SaveAccountActivity saveAccountActivity = (SaveAccountActivity) this.activity;
                if (!saveAccountActivity.injected) {
                    saveAccountActivity.injected = true;
                    ((SaveAccountComponent) saveAccountActivity.generatedComponent()).getClass();
                    return;
                }
                return;
        }
    }
}
