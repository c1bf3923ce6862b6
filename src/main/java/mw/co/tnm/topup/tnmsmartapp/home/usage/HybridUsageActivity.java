/*
 * Shows the hybrid usage screen: on creation it runs BaseActivity setup first, then sets
 * activity_hybrid_usage as content.
 */
package mw.co.tnm.topup.tnmsmartapp.home.usage;

import mw.co.tnm.topup.tnmsmartapp.R;
import android.os.Bundle;

import mw.co.tnm.topup.tnmsmartapp.BaseActivity;

public final class HybridUsageActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hybrid_usage);
    }
}
