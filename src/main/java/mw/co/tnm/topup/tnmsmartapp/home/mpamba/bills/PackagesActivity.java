/*
 * Screen whose only behaviour is to inflate activity_packages when created. super.onCreate runs
 * first so that the framework's setup happens before the layout is set.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills;

import mw.co.tnm.topup.tnmsmartapp.R;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class PackagesActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_packages);
    }
}
