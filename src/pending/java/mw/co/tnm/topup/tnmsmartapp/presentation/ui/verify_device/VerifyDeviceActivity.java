/*
 * Screen where a logged-in user enters a one-time code to verify the device. onCreate binds the
 * views, builds a VerifyDevicePresenter with the app-wide service, and prefills the code from the
 * "OTP_CODE" preference that the SMS receiver writes. A verify click shows a progress dialog and
 * asks the presenter to verify. The presenter answers through VerifyDeviceViewInterface, and each
 * result callback dismisses that dialog before showing an error or opening the main or account
 * details screen. onStart and onResume both send users without a login session to the launcher.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.verify_device;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import dmax.dialog.SpotsDialog;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.SessionManager;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.launcher.LauncherActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.MainActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.verify_device.account_details.AccountDetailsActivity;

public class VerifyDeviceActivity extends AppCompatActivity implements VerifyDeviceViewInterface{

    @BindView(R.id.buttonVerify)
    Button btnVerify;
    @BindView(R.id.verifyLayout)
    LinearLayout verifyDeviceLayout;
    @BindView(R.id.TIcode)
    TextInputLayout codeInput;
    @BindView(R.id.verificationCode)
    EditText verificationCode;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.verifyIcon)
    ImageView verifyIcon;

    Unbinder unbinder;

    VerifyDevicePresenter presenter;

    SessionManager sessionManager;

    private SharedPreferenceManager sharedPreferenceManager;

    SmartAppService service;

    /**
     * Progress dialog from the latest verify click; it stays null until the first click, so every
     * callback checks it before dismissing.
     */
    AlertDialog dialog;

    @Override
    protected void onStart() {
        super.onStart();

        // if a user accesses this activity without logging in
        if (!new SessionManager(this).isLoggedIn()) {
            // bring the user back to the launch screen
            startActivity(new Intent(this, LauncherActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_token);

        unbinder = ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The service comes from the application object, so this screen shares the app's single
        // remote client.
        service = TNMSmartApp.get().getSmartAppService();

        // The activity is passed twice: once as the view the presenter reports to, and once as the
        // Context it uses for connectivity checks.
        presenter = new VerifyDevicePresenter(this, service, this);
        sharedPreferenceManager = new SharedPreferenceManager(this);

        // Prefilling lets a code that arrived by SMS before this screen opened appear without
        // typing; the string "null" is shown when no code was ever saved.
        verificationCode.setText(sharedPreferenceManager.retrievePreference("OTP_CODE", "null"));
    }

    @Override
    public String getVerificationCode() {
        return verificationCode.getText().toString();
    }

    @Override
    public String getAccessToken() {
        // This returns the raw token; the presenter adds the "Bearer " prefix.
        return sharedPreferenceManager.retrievePreference("accessToken", "");
    }

    @Override
    public String getDeviceFlag() {
        return sharedPreferenceManager.retrievePreference("deviceFlag", "");
    }

    @Override
    public void showVerificationCodeError(String code) {
        if(dialog != null){
            dialog.dismiss();
        }
        codeInput.setError("Enter verification code");
    }

    @Override
    public void goToMainActivity() {
        if(dialog != null){
           dialog.dismiss();
        }
        // The verified session is recorded before navigating, and finish() keeps this screen off
        // the back stack.
        new SessionManager(this).createVerifyAccountSession();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void goToSetAlias() {
        if(dialog != null){
            dialog.dismiss();
        }
        new SessionManager(this).createVerifyAccountSession();
        startActivity(new Intent(this, AccountDetailsActivity.class));
        finish();
    }

    @Override
    public void showConnectionError(String connectionMessage) {
        if(dialog != null){
            dialog.dismiss();
        }
        Snackbar.make(verifyDeviceLayout, connectionMessage, Snackbar.LENGTH_LONG).show();
    }

    public void onVerifyButtonClick(View view) {
        // The dialog must exist before verifyDevice runs: with an empty code, the presenter calls
        // showVerificationCodeError synchronously, which dismisses the dialog at once.
        dialog = new SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Verifying Account...")
                .build();
        dialog.show();
        presenter.verifyDevice();
        // The keyboard is hidden after the request is started, and only when some view currently
        // has focus and so a window token exists.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void onBackToLoginClick(View view) {
        new SessionManager(VerifyDeviceActivity.this).logoutUser();
    }

    @Override
    public void onResume() {
        super.onResume();

        // if a user accesses this activity without logging in
        if (!new SessionManager(this).isLoggedIn()) {
            // bring the user back to the launch screen
            startActivity(new Intent(this, LauncherActivity.class));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow is treated the same as the back key.
        if (id == android.R.id.home) {
            // respond to menu item back button press
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the whole task is also moved to the background.
        moveTaskToBack(true);
    }
}
