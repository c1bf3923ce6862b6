package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.bralatro.mcc.api.MccService;

import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.data.model.balance.Data;
import mw.co.tnm.topup.tnmsmartapp.data.model.balance.Usage;
import mw.co.tnm.topup.tnmsmartapp.data.model.bundles.AllBundles;
import mw.co.tnm.topup.tnmsmartapp.data.model.data_sharing.Active;
import mw.co.tnm.topup.tnmsmartapp.data.model.data_sharing.Disabled;
import mw.co.tnm.topup.tnmsmartapp.helpers.PlayServices;
import mw.co.tnm.topup.tnmsmartapp.helpers.SessionManager;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.balances.BalancesFragment;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.ServicesFragment;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.SettingsFragment;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.TopUpFragment;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.verify_device.VerifyDeviceActivity;

/**
 * Host screen whose bottom navigation swaps one fragment at a time into R.id.frame_layout. The
 * static fields are caches shared with the fragments and outlive any one instance.
 */
public class MainActivity extends AppCompatActivity {

    public static int favoriteBundles;
    public static List<AllBundles> allBundlesList;

    /**
     * BalancesFragment reads this cache and only fetches from the network while it is null.
     */
    public static Data allBalances;
    public static Usage usage;

    public static boolean refreshActivity ,refreshActivityBundles;

    @BindView(R.id.bottom_nav)
    BottomNavigationView bottomNavigationView;

    public static List<Active> activeList;
    public static List<Disabled> disabledList;

    Unbinder unbinder;

    private static final int LOCATION_PERMISSION_REQUEST = 1234;
    private static final int LOCATION_PERMISSION_BACKGROUND_REQUEST = 12345;



    /**
     * Sends the user to device verification and closes this screen whenever the session is not
     * verifying an account. onResume repeats the same check.
     */
    @Override
    protected void onStart() {
        super.onStart();
        SessionManager sessionManager = new SessionManager(this);
        if (!sessionManager.isVerifyingAccount()) {
            startActivity(new Intent(this, VerifyDeviceActivity.class));
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        unbinder = ButterKnife.bind(this);

        // Each selection builds a new fragment and replaces whatever is in the frame, so no tab
        // keeps its fragment state when another is chosen.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            switch (item.getItemId()) {
                case R.id.action_balance:
                    ft.replace(R.id.frame_layout, new BalancesFragment()).commit();
                    return true;
                case R.id.action_topup:
                    ft.replace(R.id.frame_layout, new TopUpFragment()).commit();
                    return true;
                case R.id.action_services:
                    ft.replace(R.id.frame_layout, new ServicesFragment()).commit();
                    return true;
                case R.id.action_settings:
                    ft.replace(R.id.frame_layout, new SettingsFragment()).commit();
                    return true;
            }
            // Unknown item ids still report the selection as handled, so the item shows as
            // selected.
            return true;
        });

        // Set active fragment to Balances
        bottomNavigationView.findViewById(R.id.action_balance).performClick();
        // permissions
        handlePermissions();

        // FCM fetch token
        if (PlayServices.isGooglePlayServicesAvailable(this)) {
            // initialize firebase token
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(this, instanceIdResult -> {
                        // The token is stored under FCM_TOKEN only when Play Services is present
                        // and the lookup succeeds. Otherwise nothing is written.
                        String token = instanceIdResult.getToken();
                        SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager(this);
                        sharedPreferenceManager.storePreference("FCM_TOKEN", token);
                    });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the selected menu item id, not a position, so the same tab comes back after
        // recreation.
        outState.putInt("bottomNav", bottomNavigationView.getSelectedItemId());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        int bottomNavPosition = savedInstanceState.getInt("bottomNav");
        // Selecting the item by id fires the navigation listener, which replaces the fragment
        // again.
        bottomNavigationView.setSelectedItemId(bottomNavPosition);
    }

    /**
     * Returns the fragment now in the frame, or null before any transaction has been committed.
     */
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    @Override
    protected void onResume() {
        super.onResume();

        SessionManager sessionManager = new SessionManager(this);
        if (!sessionManager.isVerifyingAccount()) {
            startActivity(new Intent(this, VerifyDeviceActivity.class));
            finish();
        }



    }

    @Override
    protected void onRestart() {
        super.onRestart();
       // When another screen sets refreshActivity, the cached balances are dropped and the
       // activity restarts from its own intent, so Balances reloads. The flag is then reset so
       // this happens once per request.
       if (refreshActivity){
           MainActivity.allBalances = null;
           finish();
           startActivity(getIntent());
           refreshActivity = false;
       }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home button goes through the same back handling, which also moves the task to the
        // background.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the whole task is sent to the background.
        moveTaskToBack(true);

    }

    /**
     * Asks for fine location, plus background location on Android 10 (Q) and later. The monitoring
     * service starts here only when every needed permission is already held.
     */
    private void handlePermissions() {
        String[] permissions = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION };
        } else {
            permissions = new String[] { Manifest.permission.ACCESS_FINE_LOCATION };
        }
        boolean grantedFineLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!grantedFineLocationPermission)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
                ActivityCompat.requestPermissions(this, permissions, LOCATION_PERMISSION_BACKGROUND_REQUEST);
            else
                ActivityCompat.requestPermissions(this, permissions, LOCATION_PERMISSION_REQUEST);
        else {
            // Below Q there is no separate background permission, so it counts as granted.
            boolean grantedBackgroundPermission = android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (!grantedBackgroundPermission)
                ActivityCompat.requestPermissions(this,
                        new String[] { Manifest.permission.ACCESS_BACKGROUND_LOCATION },
                        LOCATION_PERMISSION_BACKGROUND_REQUEST);
            else
                startBackgroundService(this);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both request codes arrive here. The service starts once the relevant permission is
        // granted; otherwise a toast explains that monitoring is off.
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startBackgroundService(this);
                } else {
                    Toast.makeText(this, "missing required location permission for network monitoring", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case LOCATION_PERMISSION_BACKGROUND_REQUEST: {
                // i tracks the position in permissions, so the matching entry in grantResults is
                // read. The length check covers an empty result from a cancelled request.
                int i = 0;
                for (String s : permissions) {

                    if (s.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        if (grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            startBackgroundService(this);
                        } else {
                            Toast.makeText(this, "missing required location permission for network monitoring", Toast.LENGTH_LONG).show();
                        }
                    }
                    i++;
                }
                return;
            }
        }
    }

    /**
     * Starts MccService with the given context; onDestroy stops it again.
     */
    private void startBackgroundService(Context context) {
        Intent mccServiceIntent = new Intent(context, MccService.class);
        context.startService(mccServiceIntent);
    }

    private void stopService() {
        Intent mccServiceIntent = new Intent(this, MccService.class);
        stopService(mccServiceIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopService();
    }
}
